package com.talrato.illustration.common.event;

/**
 * title stays null until setTitle is called with a value.
 */
public class NameHolder {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
