/*
 * Mutable holder with public fields; the three strings start empty rather than null, and count
 * starts at zero.
 */
package com.alrivex.remotemedical.entity;

public class SetReservationData {
    public String startTime = "";
    public String endTime = "";
    public String desc = "";
    public int count;
}
