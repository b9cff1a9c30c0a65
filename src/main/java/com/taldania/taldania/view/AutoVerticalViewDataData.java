/*
 * Holds three strings given at construction and has no setters. Title and value can be read back;
 * extra is stored but has no getter.
 */
package com.taldania.taldania.view;

/**
 * One row of AutoVerticalViewView: a title and its text.
 */
public class AutoVerticalViewDataData {
    private String title;
    private String value;
    private String extra;

    public AutoVerticalViewDataData(String title, String value, String extra) {
        this.title = title;
        this.value = value;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
