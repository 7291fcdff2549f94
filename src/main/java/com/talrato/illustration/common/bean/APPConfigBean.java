/*
 * Holds a set of app configuration values as plain fields with getters and setters, and does no
 * parsing or checking of its own, so the meaning of each value is left to the code that fills and
 * reads it.
 */
package com.talrato.illustration.common.bean;

/**
 * app 动态参数
 */
public class APPConfigBean {

    /**
     * Each Android tag list is kept as one string, so any splitting into single tags is left to
     * the code that reads it.
     */
    private String androidPicTagList;
    private String androidVideoTagList;
    /**
     * chatSwitch and sharesSwitch are strings, not booleans, so their on and off values are
     * whatever text the source supplies.
     */
    private String chatSwitch;
    /**
     * Primitive int fields such as this one and publishReviewStatus read as 0 when never set,
     * never as null.
     */
    private int forbiddenIp;
    private String publishResultDescription;
    private int publishReviewStatus;
    private String publishUploadDescription;
    private String sharesSwitch;

    public String getAndroidPicTagList() {
        return androidPicTagList;
    }

    public String getAndroidVideoTagList() {
        return androidVideoTagList;
    }

    public String getChatSwitch() {
        return chatSwitch;
    }

    public int getForbiddenIp() {
        return forbiddenIp;
    }

    public String getPublishResultDescription() {
        return publishResultDescription;
    }

    public int getPublishReviewStatus() {
        return publishReviewStatus;
    }

    public String getPublishUploadDescription() {
        return publishUploadDescription;
    }

    public String getSharesSwitch() {
        return sharesSwitch;
    }

    public void setAndroidPicTagList(String androidPicTagList) {
        this.androidPicTagList = androidPicTagList;
    }

    public void setAndroidVideoTagList(String androidVideoTagList) {
        this.androidVideoTagList = androidVideoTagList;
    }

    public void setChatSwitch(String chatSwitch) {
        this.chatSwitch = chatSwitch;
    }

    public void setForbiddenIp(int forbiddenIp) {
        this.forbiddenIp = forbiddenIp;
    }

    public void setPublishResultDescription(String publishResultDescription) {
        this.publishResultDescription = publishResultDescription;
    }

    public void setPublishUploadDescription(String publishUploadDescription) {
        this.publishUploadDescription = publishUploadDescription;
    }

    public void setSharesSwitch(String sharesSwitch) {
        this.sharesSwitch = sharesSwitch;
    }
}
