/*
 * Single-choice list of reservation time slots built from the startTime and endTime fields. The
 * first row starts chosen, setCheckItem moves the choice, and getCheckItemPosition reports it.
 */
package com.alrivex.remotemedical.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.SetReservationData;

import java.util.List;

public class SetReservationAdapter extends BaseQuickAdapter<SetReservationData, BaseViewHolder> {

    /**
     * 0 makes the first slot chosen by default, so getCheckItemPosition returns a valid index even
     * before any tap on a non-empty list.
     */
    private int checkItemPosition = 0;

    public SetReservationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * On an empty list the default 0 points past the end, so callers should check the size before
     * indexing.
     */
    public int getCheckItemPosition() {
        return checkItemPosition;
    }

    /**
     * Redraws all rows so that only one check mark stays visible.
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SetReservationData item) {

        helper.setText(R.id.tv_time, item.startTime+" - "+item.endTime);

        // setGone(id, true) shows the mark, so only the row at the stored position gets it.
        if (checkItemPosition == helper.getAdapterPosition()) {
            helper.setGone(R.id.iv_check, true);
        } else {
            helper.setGone(R.id.iv_check, false);
        }
    }
}
