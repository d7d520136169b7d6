package com.dalsatia.tsfbd.model;

import com.google.gson.annotations.SerializedName;

/**
 * A committee year of a branch, or of the central committee. Shown in a Spinner, hence toString.
 */
public class YearList {
    @SerializedName("year_id")
    private int yearId;
    @SerializedName("year")
    private String year;

    public int getYearId() {
        return yearId;
    }

    public String getYear() {
        return year;
    }

    @Override
    public String toString() {
        return year;
    }
}
