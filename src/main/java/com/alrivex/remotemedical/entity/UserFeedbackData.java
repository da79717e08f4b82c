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

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
