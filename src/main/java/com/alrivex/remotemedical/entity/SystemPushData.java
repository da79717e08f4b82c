package com.alrivex.remotemedical.entity;

/**
 * A system push as getPushDetail answers it; publish_time is "yyyy-MM-dd HH:mm:ss", content is HTML.
 */
public class SystemPushData {

    private String subject;
    private String publish_time;
    private String content;

    public String getSubject() {
        return subject;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getContent() {
        return content;
    }
}
