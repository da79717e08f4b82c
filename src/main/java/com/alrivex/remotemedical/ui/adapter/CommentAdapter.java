/*
 * List adapter over CommentData items that inflates the given row layout; its convert binds no
 * values into the row's views.
 */
package com.alrivex.remotemedical.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.entity.CommentData;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentData, BaseViewHolder> {
    /**
     * The data may be null, in which case the library starts with an empty list.
     */
    public CommentAdapter(int layoutResId, @Nullable List<CommentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData item) {
        item.getUp_num();

    }
}
