package com.alrivex.remotemedical.entity;

/**
 * One feedback chat message: type 1 is received (left), type 0 is the user's own (right).
 */
public class UserFeedbackData {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
