/*
 * Holds a user id, an int dialog status and a push_url string, each with a getter and a setter.
 * The id is a long, the same type SPPreference uses for the stored user id, while GeneralListData
 * keeps its user_id as an int.
 */
package com.alrivex.remotemedical.entity;

public class UserVideoCallData {

    private long uid;
    private int user_dialog_status;
    private String push_url;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getUser_dialog_status() {
        return user_dialog_status;
    }

    public void setUser_dialog_status(int user_dialog_status) {
        this.user_dialog_status = user_dialog_status;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }
}
