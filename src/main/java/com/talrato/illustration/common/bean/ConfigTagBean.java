/*
 * Carries tag lists for several client platforms, one string for each platform and media kind,
 * with plain accessors and no parsing.
 */
package com.talrato.illustration.common.bean;

public class ConfigTagBean {

    /**
     * Web has a picture list only, while iOS and Android each have a picture and a video list; all
     * five start as null.
     */
    private String iosPicTagList;
    private String iosVideoTagList;
    private String webPicTagList;
    /**
     * The Android fields share names and types with those in APPConfigBean, but the two classes
     * are separate and share no code.
     */
    private String androidPicTagList;
    private String androidVideoTagList;

    public String getIosPicTagList() {
        return iosPicTagList;
    }

    public String getIosVideoTagList() {
        return iosVideoTagList;
    }

    public String getWebPicTagList() {
        return webPicTagList;
    }

    public String getAndroidPicTagList() {
        return androidPicTagList;
    }

    public String getAndroidVideoTagList() {
        return androidVideoTagList;
    }

    public void setIosPicTagList(String iosPicTagList) {
        this.iosPicTagList = iosPicTagList;
    }

    public void setIosVideoTagList(String iosVideoTagList) {
        this.iosVideoTagList = iosVideoTagList;
    }

    public void setWebPicTagList(String webPicTagList) {
        this.webPicTagList = webPicTagList;
    }

    public void setAndroidPicTagList(String androidPicTagList) {
        this.androidPicTagList = androidPicTagList;
    }

    public void setAndroidVideoTagList(String androidVideoTagList) {
        this.androidVideoTagList = androidVideoTagList;
    }
}
