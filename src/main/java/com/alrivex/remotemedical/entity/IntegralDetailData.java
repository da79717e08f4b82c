package com.alrivex.remotemedical.entity;

/**
 * One integral record (getUserIntrgralDetailed): what it was for, the integral and when.
 */
public class IntegralDetailData {

    private String type;
    private int integral;
    private String create_time;

    public String getType() {
        return type;
    }

    public int getIntegral() {
        return integral;
    }

    public String getCreate_time() {
        return create_time;
    }
}
