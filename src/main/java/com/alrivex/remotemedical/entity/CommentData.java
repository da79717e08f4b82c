package com.alrivex.remotemedical.entity;

/**
 * One comment on an information item; up_num is its like count.
 */
public class CommentData {

    private int up_num;

    public int getUp_num() {
        return up_num;
    }
}
