package com.talrato.illustration.common.videolib.controller;

/**
 * The video that the controller's player holds.
 */
public class VideoPlayerState {

    private long videoId;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
