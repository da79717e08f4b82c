/*
 * Plain data holder for the detail view of one information item. It keeps text such as subject,
 * brief, content and source, counters for comments and up and down votes, stick and slide flags,
 * times as strings, and a MediaData list, each with a getter and a setter. Unlike GeneralListData,
 * type comes back as the stored String with no parsing.
 */
package com.alrivex.remotemedical.entity;

import java.util.List;

public class InformationDetailData {


    private String brief;
    private int comment_count;
    private String subject;
    /**
     * Typed Object, as is tag_id, so this class places no limit on what is stored here and callers
     * have to check the runtime type before using it.
     */
    private Object tag_name;
    private String source;
    private int down_count;
    private String type;
    private int up_count;
    private String content;
    private String stick_time;
    private int slide_flag;
    private String publish_time;
    private Object tag_id;
    private int id;
    /**
     * An int kept apart from the Object-typed tag_id; the two are never linked in this class.
     */
    private int tag;
    private int stick_flag;
    /**
     * Stays null until setMedia is called; the getter returns this same reference.
     */
    private List<MediaData> media;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Object getTag_name() {
        return tag_name;
    }

    public void setTag_name(Object tag_name) {
        this.tag_name = tag_name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getDown_count() {
        return down_count;
    }

    public void setDown_count(int down_count) {
        this.down_count = down_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUp_count() {
        return up_count;
    }

    public void setUp_count(int up_count) {
        this.up_count = up_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStick_time() {
        return stick_time;
    }

    public void setStick_time(String stick_time) {
        this.stick_time = stick_time;
    }

    public int getSlide_flag() {
        return slide_flag;
    }

    public void setSlide_flag(int slide_flag) {
        this.slide_flag = slide_flag;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public Object getTag_id() {
        return tag_id;
    }

    public void setTag_id(Object tag_id) {
        this.tag_id = tag_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getStick_flag() {
        return stick_flag;
    }

    public void setStick_flag(int stick_flag) {
        this.stick_flag = stick_flag;
    }

    public List<MediaData> getMedia() {
        return media;
    }

    public void setMedia(List<MediaData> media) {
        this.media = media;
    }
}
