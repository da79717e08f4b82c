/*
 * Binds each integral record into a row showing its type, point change and creation time. It
 * reuses the view ids of the integral-earning rows.
 */
package com.alrivex.remotemedical.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.IntegralDetailData;

import java.util.List;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailData, BaseViewHolder>{

    public IntegralDetailAdapter(int layoutResId, @Nullable List<IntegralDetailData> data) {
        super(layoutResId, data);
    }

    /**
     * Without a layout id, rows cannot be inflated until one is given another way.
     */
    public IntegralDetailAdapter(@Nullable List<IntegralDetailData> data) {
        super(data);
    }

    public IntegralDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The creation time goes into the introduction view, and the integral is converted to text so
     * it is not taken as a resource id.
     */
    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailData item) {
        helper.setText(R.id.tv_name, item.getType());
        helper.setText(R.id.tv_integral, String.valueOf(item.getIntegral()));
        helper.setText(R.id.tv_content_introduction, item.getCreate_time());
    }
}
