package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A branch category. Shown by name in a Spinner, hence toString.
 */
public class CategoryList {
    @SerializedName("cb_id")
    private int id;
    @SerializedName("cb_name")
    private String branchCategory;

    public int getId() {
        return id;
    }

    public String getBranchCategory() {
        return branchCategory;
    }

    @Override
    public String toString() {
        return branchCategory;
    }
}
