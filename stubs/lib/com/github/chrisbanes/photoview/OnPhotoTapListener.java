// Stand-in for PhotoView's OnPhotoTapListener: a tap on the shown photo, at fractions of the drawable.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /** x and y run from 0 to 1 across the drawable's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
