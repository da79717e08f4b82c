package com.alrivex.remotemedical.util;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.http.api.Apis;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads server images through Glide; avatars are cropped to a circle over the default avatar.
 */
public class GlideUtils {

    /**
     * A path relative to the photo server gets its host; a full URL or an empty path is kept.
     */
    public static String getAbsolutePath(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return Apis.PHOTO_SERVER_HOST + (path.startsWith("/") ? "" : "/") + path;
    }

    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView).load(getAbsolutePath(url)).into(imageView);
    }

    public static void displayAvatarImage(String url, ImageView imageView) {
        displayAvatar(Glide.with(imageView), url, imageView);
    }

    public static void displayAvatarImage(Fragment fragment, String url, ImageView imageView) {
        displayAvatar(Glide.with(fragment), url, imageView);
    }

    private static void displayAvatar(RequestManager manager, String url, ImageView imageView) {
        manager.load(getAbsolutePath(url))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar))
                .into(imageView);
    }
}
