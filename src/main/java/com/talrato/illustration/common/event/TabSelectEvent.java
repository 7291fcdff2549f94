package com.talrato.illustration.common.event;

/**
 * The tab selected on the notification screen.
 */
public class TabSelectEvent {
    private int position;

    public TabSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
