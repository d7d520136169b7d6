/*
 * Gson builds a gallery photo from the keys in the SerializedName annotations, and the getters
 * only read it.
 */
package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A gallery photo: its title and image address.
 */
public class PhotoList {
    @SerializedName("id")
    private int id;
    @SerializedName("photo_title")
    private String photoTitle;
    /**
     * HomeSliderList maps the same photo_src key to its own photoUrl.
     */
    @SerializedName("photo_src")
    private String photoUrl;

    public int getId() {
        return id;
    }

    public String getPhotoTitle() {
        return photoTitle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
