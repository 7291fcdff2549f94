/*
 * Bundles several titles and subtitles, body text, a button label, an icon and a download link
 * string, plus two Boolean flags named display and force. Fields are stored and returned unchanged
 * through paired accessors, with nothing derived from or checked against another field.
 */
package com.talrato.illustration.common.bean;

public class UpdateInnerInfoBean {
    private String btnText;
    private String childTitle;
    private String contentDesc;
    /**
     * Uses the Boolean wrapper, so display is null, not false, until set; unboxing getDisplay()
     * into a boolean on a fresh object throws NullPointerException.
     */
    private Boolean display;
    private String downloadUrl;
    /**
     * Like display, a Boolean wrapper that stays null until setForce runs;
     * Boolean.TRUE.equals(getForce()) yields false for both null and false.
     */
    private Boolean force;
    private String icon;
    private String subtitle;
    private String subtitleTwo;
    private String title;

    public String getBtnText() {
        return this.btnText;
    }

    public String getChildTitle() {
        return this.childTitle;
    }

    public String getContentDesc() {
        return this.contentDesc;
    }

    public Boolean getDisplay() {
        return this.display;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public Boolean getForce() {
        return this.force;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSubtitleTwo() {
        return this.subtitleTwo;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setChildTitle(String childTitle) {
        this.childTitle = childTitle;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    /**
     * Accepts null as well, which puts the flag back to its unset state.
     */
    public void setDisplay(Boolean bool) {
        this.display = bool;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForce(Boolean bool) {
        this.force = bool;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleTwo(String subtitleTwo) {
        this.subtitleTwo = subtitleTwo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
