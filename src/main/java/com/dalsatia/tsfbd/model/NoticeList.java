package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A notice; the home screen's breaking-news line shows the newest one's title.
 */
public class NoticeList {
    @SerializedName("notice_title")
    private String noticeTitle;

    public String getNoticeTitle() {
        return noticeTitle;
    }
}
