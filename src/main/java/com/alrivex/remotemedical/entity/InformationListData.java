package com.alrivex.remotemedical.entity;

import com.alrivex.remotemedical.ui.adapter.InformationListAdapter;

import java.util.List;

/**
 * One row of getInformationList. getViewType derives the row kind from the media count:
 * none is a text row (0), one or two show one image (1), three or more show three images (3).
 */
public class InformationListData {

    private int id;
    private String subject;
    private String brief;
    private String publish_time;
    private int stick_flag;
    private String source;
    private List<MediaData> media;

    public int getViewType() {
        int count = media == null ? 0 : media.size();
        if (count >= 3) {
            return InformationListAdapter.THREE_IMG;
        }
        return count > 0 ? InformationListAdapter.SINGLE_IMG : InformationListAdapter.SINGLE_TEXT;
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getBrief() {
        return brief;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public int getStick_flag() {
        return stick_flag;
    }

    public String getSource() {
        return source;
    }

    public List<MediaData> getMedia() {
        return media;
    }
}
