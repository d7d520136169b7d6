package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A branch and the category it belongs to. Shown by name in a Spinner, hence toString.
 */
public class BranchList {
    @SerializedName("id")
    private int id;
    @SerializedName("cb_id")
    private int categoryId;
    @SerializedName("branch_name")
    private String branch;

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getBranch() {
        return branch;
    }

    @Override
    public String toString() {
        return branch;
    }
}
