package com.alrivex.remotemedical.entity;

/**
 * The patient of a booking, as getPatientInfo answers it.
 */
public class PatientData {

    private String name;
    private String photo;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
