package com.talrato.illustration.event;

/**
 * Holds a status-bar colour id and whether the home pager may scroll, which stay 0 and false until set.
 */
public class UiState {
    private int statusBarColor;
    private boolean homePageScrollable;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setHomePageScrollable(boolean homePageScrollable){
        this.homePageScrollable=homePageScrollable;
    }

    public boolean isHomePageScrollable() {
        return homePageScrollable;
    }
}
