/*
 * Registers an app-wide Glide module that overrides nothing, so Glide keeps its default settings.
 */
package com.alrivex.remotemedical.glidemodule;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {
}
