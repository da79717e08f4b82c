/*
 * Fills the text parts of an information list row (title, brief, formatted publish time, source
 * and the stick badge), and a click opens the detail page by item id. Subclasses call
 * super.convert first, then add their images. Long clicks return true, so they are reported as
 * handled.
 */
package com.alrivex.remotemedical.ui.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.InformationListData;
import com.alrivex.remotemedical.ui.activity.InformationWebActivity;
import com.alrivex.remotemedical.util.TimeUtil;

public abstract class BaseInformationProvider extends BaseItemProvider<InformationListData> {
    @Override
    public boolean onLongClick(BaseViewHolder helper, InformationListData data, int position) {
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, InformationListData data, int position) {
        helper.setText(R.id.tv_title, data.getSubject());
        helper.setText(R.id.tv_content_introduction, data.getBrief());
        helper.setText(R.id.tv_publish_time, TimeUtil.getTimeFormatText(data.getPublish_time()));
        // Only a stick_flag of exactly 1 shows sb_type with the stick label. Any other value hides
        // it, so a recycled row does not keep a stale badge.
        if (data.getStick_flag() == 1) {
            helper.setGone(R.id.sb_type, true);
            helper.setText(R.id.sb_type, R.string.type_stick);
        } else {
            helper.setGone(R.id.sb_type, false);
        }
        helper.setText(R.id.tv_source, data.getSource());
    }

    @Override
    public void onClick(BaseViewHolder helper, InformationListData data, int position) {
        InformationWebActivity.toSelf(mContext, data.getId());
    }
}
