package com.alrivex.remotemedical.entity;

/**
 * One bookable slot of getSubscribeTimeListOfTimeInterval; begin_time and end_time are "HH:mm".
 */
public class ReservationTimeData {

    private String begin_time;
    private String end_time;

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
