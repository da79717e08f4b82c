package com.alrivex.remotemedical.entity;

/**
 * One description entry of a medical record (emr_desc).
 */
public class MedicalRecordDescriptionData {

    private String desc;

    public String getDesc() {
        return desc;
    }
}
