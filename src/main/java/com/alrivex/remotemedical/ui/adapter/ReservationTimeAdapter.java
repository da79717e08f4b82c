/*
 * Single-choice list of time slots, each shown as "begin - end". Nothing is chosen until
 * setCheckItem is called, and callers read the choice back with getCheckItemPosition.
 */
package com.alrivex.remotemedical.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.ReservationTimeData;

import java.util.List;

public class ReservationTimeAdapter extends BaseQuickAdapter<ReservationTimeData,BaseViewHolder> {
    /**
     * -1 matches no row, so no slot starts with a check mark.
     */
    private int checkItemPosition = -1;

    public ReservationTimeAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    /**
     * Returns -1 when no slot has been chosen, so callers can test for that before using it as an
     * index.
     */
    public int getCheckItemPosition() {
        return checkItemPosition;
    }

    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ReservationTimeData item) {

        // Begin 9:00 and end 9:30 give the text "9:00 - 9:30".
        helper.setText(R.id.tv_time,
                item.getBegin_time()+" - "+ item.getEnd_time());
        // setGone with true shows the view, so only the chosen slot shows the check.
        helper.setGone(R.id.iv_check, checkItemPosition == helper.getAdapterPosition());
    }
}
