package com.alrivex.remotemedical.entity;

/**
 * The answer of uploadMediaFile: the stored file's id and its path on the photo server.
 */
public class UploadFileData {

    private int id;
    private String remote_path;

    public int getId() {
        return id;
    }

    public String getRemote_path() {
        return remote_path;
    }
}
