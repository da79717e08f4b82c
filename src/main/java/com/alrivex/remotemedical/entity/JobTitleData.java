package com.alrivex.remotemedical.entity;

/**
 * One job title choice from getJobTitleList.
 */
public class JobTitleData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
