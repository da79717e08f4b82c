/*
 * Binds each message into a row that shows only its title.
 */
package com.alrivex.remotemedical.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.MyMessageData;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageData,BaseViewHolder> {

    /**
     * The list is raw, so every element must really be a MyMessageData, because convert receives
     * each element as that type.
     */
    public MyMessageAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageData item) {
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
