package com.alrivex.remotemedical.entity;

/**
 * One way of earning integral (getIntrgralMode): its name, the integral it gives and how.
 */
public class IntegralModeData {

    private String name;
    private int integral;
    private String description;

    public String getName() {
        return name;
    }

    public int getIntegral() {
        return integral;
    }

    public String getDescription() {
        return description;
    }
}
