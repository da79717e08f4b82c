/*
 * Renders information rows of the single-image view type. The parent convert fills the shared text
 * fields, then the first media entry's remote path is loaded into one image view.
 */
package com.alrivex.remotemedical.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.entity.InformationListData;
import com.alrivex.remotemedical.ui.adapter.InformationListAdapter;
import com.alrivex.remotemedical.entity.MediaData;
import com.alrivex.remotemedical.util.GlideUtils;

import java.util.List;

public class InformationSingleImageProvider extends BaseInformationProvider {

    @Override
    public int viewType() {
        return InformationListAdapter.SINGLE_IMG;
    }

    @Override
    public int layout() {
        return R.layout.item_information_single_img;
    }

    @Override
    public void convert(BaseViewHolder helper, InformationListData data, int position) {
        super.convert(helper, data, position);
        List<MediaData> medias = data.getMedia();
        ImageView imgSingle = helper.getView(R.id.img_single_img);
        // Expects at least one media entry. An empty list throws IndexOutOfBoundsException and a
        // null list throws NullPointerException before any image loads.
        GlideUtils.displayImage(medias.get(0).getRemote_path(), imgSingle);
    }
}
