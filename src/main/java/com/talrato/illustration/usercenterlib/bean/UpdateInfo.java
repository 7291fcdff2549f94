package com.talrato.illustration.usercenterlib.bean;

/**
 * The update offer inside UpdateAllInfo (/api/config/update): the APK url, its notes and whether
 * the update is forced.
 */
public class UpdateInfo {

    private String url;
    private String content;
    private boolean force;
    private String title;
    private String version;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }
}
