package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page of the home slider: one of the newest gallery photos.
 */
public class HomeSliderList {
    @SerializedName("photo_title")
    private String photoTitle;
    @SerializedName("photo_src")
    private String photoUrl;

    public String getPhotoTitle() {
        return photoTitle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
