/*
 * Carries a single list of Image objects through a plain getter and setter.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

public class SendVideoStarBean {
    private List<Image>  starPicList;

    public List<Image> getStarPicList() {
        return starPicList;
    }

    public void setStarPicList(List<Image> starPicList) {
        this.starPicList = starPicList;
    }
}
