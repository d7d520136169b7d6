/*
 * Gson builds a committee member from the JSON keys in the SerializedName annotations, and the
 * getters only read what it stored. The branch, category and year fields hold names as text, not
 * ids, so a screen can show a member's branch, category and year with no further lookups. Every
 * field, id included, is a String here, unlike the int ids of the other models.
 */
package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A committee member. The server joins in the year, branch and category names.
 */
public class CommitteeList {
    @SerializedName("com_id")
    private String comId;
    @SerializedName("name")
    private String comName;
    @SerializedName("photo")
    private String photo;
    @SerializedName("designation")
    private String designation;
    @SerializedName("phone")
    private String phone;
    @SerializedName("fb")
    private String fb;
    @SerializedName("gmail")
    private String gmail;
    /**
     * The year comes as text, like the member's other fields.
     */
    @SerializedName("year")
    private String year;
    @SerializedName("branch_name")
    private String branchName;
    /**
     * cb_name is the key CategoryList reads as its name, so both classes get the category's text
     * from the same key.
     */
    @SerializedName("cb_name")
    private String branchCategory;

    public String getComId() {
        return comId;
    }

    public String getComName() {
        return comName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDesignation() {
        return designation;
    }

    public String getPhone() {
        return phone;
    }

    public String getFb() {
        return fb;
    }

    public String getGmail() {
        return gmail;
    }

    public String getYear() {
        return year;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchCategory() {
        return branchCategory;
    }
}
