/*
 * Plain data holder for one medical record. It keeps numeric ids, a text description, a list of
 * MedicalRecordDescriptionData entries and two separate MediaData lists, each with a getter and a
 * setter.
 */
package com.alrivex.remotemedical.entity;

import java.util.List;

public class MedicalRecordData {

    private int uid;
    /**
     * Typed Object, as is e_id, so any runtime type can be stored and callers must check it before
     * use.
     */
    private Object deid;
    private String mid;
    private Object e_id;
    private int id;
    private String desc;
    private List<MedicalRecordDescriptionData> emr_desc;
    /**
     * Kept separate from emr_user_media; the two lists are never merged in this class, and both
     * stay null until set.
     */
    private List<MediaData> emr_media;
    private List<MediaData> emr_user_media;

    public List<MedicalRecordDescriptionData> getEmr_desc() {
        return emr_desc;
    }

    public void setEmr_desc(List<MedicalRecordDescriptionData> emr_desc) {
        this.emr_desc = emr_desc;
    }

    public List<MediaData> getEmr_media() {
        return emr_media;
    }

    public void setEmr_media(List<MediaData> emr_media) {
        this.emr_media = emr_media;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public Object getDeid() {
        return deid;
    }

    public void setDeid(Object deid) {
        this.deid = deid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public Object getE_id() {
        return e_id;
    }

    public void setE_id(Object e_id) {
        this.e_id = e_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<MediaData> getEmr_user_media() {
        return emr_user_media;
    }

    public void setEmr_user_media(List<MediaData> emr_user_media) {
        this.emr_user_media = emr_user_media;
    }
}
