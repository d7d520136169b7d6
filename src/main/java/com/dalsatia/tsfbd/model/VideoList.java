package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A video. video_url holds the YouTube video id that links and thumbnails are built from.
 */
public class VideoList {
    @SerializedName("id")
    private int id;
    @SerializedName("video_title")
    private String videoTitle;
    @SerializedName("video_url")
    private String videoId;

    public int getId() {
        return id;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoId() {
        return videoId;
    }
}
