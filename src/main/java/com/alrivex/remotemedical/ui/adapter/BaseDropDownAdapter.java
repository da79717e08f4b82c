/*
 * Base for single-choice drop-down lists whose rows carry an iv_check mark. One position is stored
 * as the choice. Each bind shows the mark on the row at that position and hides it on all others.
 * setCheckItem changes the choice and redraws every row. Subclasses bind their own text after
 * calling super.convert.
 */
package com.alrivex.remotemedical.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;

public abstract class BaseDropDownAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseDropDownAdapter(int layoutResId) {
        // No data list is passed, so the adapter starts empty and items are supplied later.
        super(layoutResId, null);
    }
    /**
     * Starts at 0, so the first row shows as chosen until setCheckItem is called.
     */
    private int checkItemPosition = 0;
    /**
     * The whole list is rebound, because both the old and the new chosen row must redraw their
     * mark.
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(K holder, T item) {
        // The library's setGone makes the view visible on true and gone on false. For example,
        // with the choice at 2, only the row at adapter position 2 shows the mark.
        if (checkItemPosition == holder.getAdapterPosition()) {
            holder.setGone(R.id.iv_check, true);
        }else{
            holder.setGone(R.id.iv_check, false);
        }
    }
}
