/*
 * Holds three independent strings, a title, a content description and a button value, each read
 * and written through its own accessor; every one is null until its setter runs and is returned
 * exactly as stored.
 */
package com.talrato.illustration.common.bean;

public class UpdateAfterInfoBean {
    private String btnObj ;
    private String contentDesc ;
    private String title ;

    public String getBtnObj() {
        return this.btnObj;
    }

    public String getContentDesc() {
        return this.contentDesc;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBtnObj(String btnObj) {
        this.btnObj = btnObj;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
