package com.alrivex.remotemedical.entity;

/**
 * The launch screen record that getSplashData answers; SplashDataDao keeps it as row 1 for the
 * next launch. displayTime is in seconds, skip 1 disables the skip button, display 0 shows imgUrl.
 */
public class SplashData {

    private Long id;
    private int displayTime;
    private int skip;
    private int display;
    private String imgUrl;

    public SplashData() {
    }

    public SplashData(Long id, int displayTime, int skip, int display, String imgUrl) {
        this.id = id;
        this.displayTime = displayTime;
        this.skip = skip;
        this.display = display;
        this.imgUrl = imgUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
