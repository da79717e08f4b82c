/*
 * Holds only a hospital's name, read from the server's JSON and settable.
 */
package com.alrivex.remotemedical.entity;

/**
 * One hospital choice from getHospitalList.
 */
public class HospitalData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
