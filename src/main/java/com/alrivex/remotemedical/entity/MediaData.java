package com.alrivex.remotemedical.entity;

/**
 * One uploaded file as lists and records name it; remote_path is relative to the photo server (see GlideUtils.getAbsolutePath).
 */
public class MediaData {

    private String remote_path;

    public String getRemote_path() {
        return remote_path;
    }
}
