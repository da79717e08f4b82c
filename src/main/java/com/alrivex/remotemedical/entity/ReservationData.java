package com.alrivex.remotemedical.entity;

import java.io.Serializable;

/**
 * One booking of getReservationList, handed on in an Intent. id is the booking (bec_id) and
 * sche_id its time slot, the two ids VideoConsultationActivity.toSelf takes; desc is the text the
 * list row shows.
 */
public class ReservationData implements Serializable {

    private long id;
    private long sche_id;
    private String name;
    private String desc;
    private String photo;

    public long getId() {
        return id;
    }

    public long getSche_id() {
        return sche_id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhoto() {
        return photo;
    }
}
