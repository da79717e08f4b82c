/*
 * Drop-down list of job titles: the base class marks the chosen row and each row shows the title's
 * name.
 */
package com.alrivex.remotemedical.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.JobTitleData;

public class JobTitleAdapter extends BaseDropDownAdapter<JobTitleData, BaseViewHolder> {
    public JobTitleAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, JobTitleData item) {
        // Sets the check mark for the stored choice before the row's text is filled in.
        super.convert(helper, item);
        helper.setText(R.id.tv_hospital, item.getName());
    }
}
