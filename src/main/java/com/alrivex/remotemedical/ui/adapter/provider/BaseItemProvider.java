/*
 * Ties the library's item provider to the plain BaseViewHolder, so subclasses give only a data
 * type, and reports every long click as handled.
 */
package com.alrivex.remotemedical.ui.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T> extends com.chad.library.adapter.base.provider.BaseItemProvider<T, BaseViewHolder> {

    @Override
    public boolean onLongClick(BaseViewHolder helper, T data, int position) {
        return true;
    }
}
