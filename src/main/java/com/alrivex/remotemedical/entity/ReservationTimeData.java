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

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
