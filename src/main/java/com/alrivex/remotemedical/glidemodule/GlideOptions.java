package com.alrivex.remotemedical.glidemodule;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options GlideRequests keeps (as Glide's annotation processor would write them for
 * CustomGlideModule, which adds none of its own).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
