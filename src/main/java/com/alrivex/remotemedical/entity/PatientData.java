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

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
