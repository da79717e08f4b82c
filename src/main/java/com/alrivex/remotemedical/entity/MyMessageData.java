package com.alrivex.remotemedical.entity;

/**
 * One pushed message of getMyMessageListData.
 */
public class MyMessageData {

    private String title;

    public String getTitle() {
        return title;
    }
}
