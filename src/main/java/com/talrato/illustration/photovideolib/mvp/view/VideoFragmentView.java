package com.talrato.illustration.photovideolib.mvp.view;

/**
 * The video tab's view: the feed's view, and whether the tab is hidden behind another screen.
 */
public interface VideoFragmentView extends VideoView2 {

    void setUserVisible(boolean visible);
}
