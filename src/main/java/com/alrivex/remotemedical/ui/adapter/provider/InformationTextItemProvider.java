/*
 * Renders text-only information rows by giving the SINGLE_TEXT view type and its layout. convert
 * only delegates to the parent, so the row shows just the title, brief, time, badge and source.
 */
package com.alrivex.remotemedical.ui.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.InformationListData;
import com.alrivex.remotemedical.ui.adapter.InformationListAdapter;

public class InformationTextItemProvider extends BaseInformationProvider {

    @Override
    public int viewType() {
        return InformationListAdapter.SINGLE_TEXT;
    }

    @Override
    public int layout() {
        return R.layout.item_information_single_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InformationListData data, int position) {
        super.convert(helper, data, position);
    }
}
