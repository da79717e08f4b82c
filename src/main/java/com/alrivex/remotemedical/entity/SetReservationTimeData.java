package com.alrivex.remotemedical.entity;

/**
 * The window in which slots may be set (getCanSetReservationTime); both days are "yyyy-MM-dd".
 */
public class SetReservationTimeData {

    private String begin_time;
    private String end_time;

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
