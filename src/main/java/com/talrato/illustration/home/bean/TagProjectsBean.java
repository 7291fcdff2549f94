/*
 * Wraps a list of TagItem entries; the list stays null until set.
 */
package com.talrato.illustration.home.bean;

import java.util.List;

public class TagProjectsBean {

    private List<TagItem> list;

    public List<TagItem> getList() {
        return list;
    }

    public void setList(List<TagItem> list) {
        this.list = list;
    }
}
