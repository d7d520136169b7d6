package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * The admin account that a successful login returns.
 */
public class AdminList {
    @SerializedName("id")
    private int id;
    @SerializedName("email")
    private String email;
}
