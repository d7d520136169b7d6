/*
 * Gson fills each field from the JSON key in its SerializedName, so a Java field can be renamed
 * without changing the key it reads. Nothing here sets a value except Gson, and the getters only
 * read what it stored.
 */
package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A blog post.
 */
public class BlogList {
    /**
     * If the JSON lacks a key, the int stays 0 and the Strings stay null.
     */
    @SerializedName("post_id")
    private int id;
    @SerializedName("post_title")
    private String postTitle;
    @SerializedName("post_author")
    private String author;
    @SerializedName("post_image")
    private String postImage;
    @SerializedName("post_content")
    private String postContent;

    public int getId() {
        return id;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getAuthor() {
        return author;
    }

    public String getPostImage() {
        return postImage;
    }

    public String getPostContent() {
        return postContent;
    }
}
