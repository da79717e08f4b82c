/*
 * Binds each integral-earning mode into a row showing its name, point value and description, using
 * fixed view ids in the row layout.
 */
package com.alrivex.remotemedical.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.IntegralModeData;

import java.util.List;

public class GetIntegralAdapter extends BaseQuickAdapter<IntegralModeData,BaseViewHolder> {

    public GetIntegralAdapter(int layoutResId, @Nullable List<IntegralModeData> data) {
        super(layoutResId, data);
    }

    /**
     * Supplies no layout id, so a layout must come from another source before rows can be created.
     */
    public GetIntegralAdapter(@Nullable List<IntegralModeData> data) {
        super(data);
    }

    public GetIntegralAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * A numeric value passed straight to setText would be read as a string resource id, so the
     * integral is turned into text first.
     */
    @Override
    protected void convert(BaseViewHolder helper, IntegralModeData item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_integral, String.valueOf(item.getIntegral()));
        helper.setText(R.id.tv_content_introduction, item.getDescription());
    }
}
