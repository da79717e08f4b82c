/*
 * Single-choice list of reservable people showing name, description and avatar. The chosen row,
 * which starts at the first, shows a check mark, and setCheckItem moves it. The avatar image is
 * loaded through the app's Glide helper.
 */
package com.alrivex.remotemedical.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.ReservationData;
import com.alrivex.remotemedical.util.GlideUtils;

import java.util.List;

public class ReservationAdapter extends BaseQuickAdapter<ReservationData, BaseViewHolder> {

    /**
     * A starting value of 0 means the first row appears chosen before any tap.
     */
    private int checkItemPosition = 0;

    public ReservationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Every row is rebound so the old choice loses its mark and the new one gains it.
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationData item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getDesc());
        GlideUtils.displayAvatarImage(item.getPhoto(), helper.getView(R.id.iv_avatar));
        // Visible only when the stored choice equals this row's adapter position; for example,
        // with the choice at 0, only the top row shows the mark.
        helper.setGone(R.id.iv_check, checkItemPosition == helper.getAdapterPosition());
    }
}
