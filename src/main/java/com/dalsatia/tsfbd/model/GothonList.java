package com.dalsatia.tsfbd.model;

/**
 * One chapter of the constitution: its heading and its text.
 */
public class GothonList {
    private String chapter;
    private String description;

    public GothonList(String chapter, String description) {
        this.chapter = chapter;
        this.description = description;
    }

    public String getChapter() {
        return chapter;
    }

    public String getDescription() {
        return description;
    }
}
