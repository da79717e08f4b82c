/*
 * Plain data holder for one entry in a list. It keeps text fields, numeric flags and counters,
 * start and end times kept as unparsed strings, and a list of MediaData, each with a getter and a
 * setter. The one getter that does more than return a field is getType, which turns the stored
 * string into an int and falls back to -1. toString prints the raw fields for logging.
 */
package com.alrivex.remotemedical.entity;

import java.util.List;

public class GeneralListData {


    /**
     * All the time fields (stick_time, publish_time, the join and activity begin and end times)
     * are kept as strings and never parsed here, so callers must do any formatting or comparison
     * themselves.
     */
    private String brief;
    private String stick_time;
    private int slide_flag;
    private String subject;
    private String publish_time;
    private String tag_name;
    private int tag_id;
    private int id;
    /**
     * Stored as a String even though getType returns an int; setType takes the string, and no
     * getter returns the raw text.
     */
    private String type;
    private int stick_flag;
    private String user_name;
    private int status_flag;
    private int user_id;
    private String user_media_url;
    private int comment_count;
    private int up_count;
    private int data_type;
    private String join_end_time;
    private String end_time;
    private String begin_time;
    private String join_begin_time;
    /**
     * Stays null until setMedia is called, and getMedia returns this same list reference without
     * copying it.
     */
    private List<MediaData> media;
    private String source;
    private String classify;

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUser_media_url() {
        return user_media_url;
    }

    public void setUser_media_url(String user_media_url) {
        this.user_media_url = user_media_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(int status_flag) {
        this.status_flag = status_flag;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getJoin_end_time() {
        return join_end_time;
    }

    public void setJoin_end_time(String join_end_time) {
        this.join_end_time = join_end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getJoin_begin_time() {
        return join_begin_time;
    }

    public void setJoin_begin_time(String join_begin_time) {
        this.join_begin_time = join_begin_time;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Parses the stored string each time it is called, so "3" gives 3. A value such as "abc", and
     * also null (Integer.parseInt throws NumberFormatException for null), gives -1, so -1 means
     * "no usable type". A value outside the int range also throws and gives -1.
     */
    public int getType() {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return -1;
        }

    }

    public void setType(String type) {
        this.type = type;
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

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getUp_count() {
        return up_count;
    }

    public void setUp_count(int up_count) {
        this.up_count = up_count;
    }

    @Override
    public String toString() {
        // Prints type as the raw string, not as the int from getType, and leaves out source and
        // classify.
        return "GeneralListData{" +
                "brief='" + brief + '\'' +
                ", stick_time='" + stick_time + '\'' +
                ", slide_flag=" + slide_flag +
                ", subject='" + subject + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", tag_name='" + tag_name + '\'' +
                ", tag_id=" + tag_id +
                ", id=" + id +
                ", type=" + type +
                ", stick_flag=" + stick_flag +
                ", user_name='" + user_name + '\'' +
                ", status_flag=" + status_flag +
                ", user_id=" + user_id +
                ", user_media_url='" + user_media_url + '\'' +
                ", comment_count=" + comment_count +
                ", up_count=" + up_count +
                ", data_type=" + data_type +
                ", join_end_time='" + join_end_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", join_begin_time='" + join_begin_time + '\'' +
                ", media=" + media +
                '}';
    }
}
