/*
 * Drop-down list of departments: the base class draws the choice mark and each row shows the
 * department name.
 */
package com.alrivex.remotemedical.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.DepartmentData;

public class DepartmentAdapter extends BaseDropDownAdapter<DepartmentData, BaseViewHolder> {
    public DepartmentAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, DepartmentData item) {
        // Must run first so the check mark for the stored choice is set before the name is shown.
        super.convert(helper, item);
        helper.setText(R.id.tv_hospital, item.getName());
    }
}
