/*
 * Renders information rows with three images. After the parent fills the text fields, media
 * entries 0, 1 and 2 are loaded in that order into the first, second and third image views.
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

public class InformationThreeImageProvider extends BaseInformationProvider {

    @Override
    public int viewType() {
        return InformationListAdapter.THREE_IMG;
    }

    @Override
    public int layout() {
        return R.layout.item_information_three_img;
    }

    @Override
    public void convert(BaseViewHolder helper, InformationListData data, int position) {
        super.convert(helper, data, position);
        // Needs at least three media entries. With only two, the first two images are requested
        // and then get(2) throws IndexOutOfBoundsException. Entries past the third are ignored.
        List<MediaData> medias = data.getMedia();
        ImageView imgOne = helper.getView(R.id.img_first_img);
        GlideUtils.displayImage(medias.get(0).getRemote_path(), imgOne);
        ImageView imgTwo = helper.getView(R.id.img_second_img);
        GlideUtils.displayImage(medias.get(1).getRemote_path(), imgTwo);
        ImageView imgThree = helper.getView(R.id.img_third_img);
        GlideUtils.displayImage(medias.get(2).getRemote_path(), imgThree);
    }
}
