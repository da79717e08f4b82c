/*
 * Holds only a department's name, read from the server's JSON and settable.
 */
package com.alrivex.remotemedical.entity;

/**
 * One department choice from getDepartmentList.
 */
public class DepartmentData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
