/*
 * Wraps a single list of Pertain entries with no per-entry extra fields, unlike the comment and
 * like beans.
 */
package com.talrato.illustration.usercenterlib.bean;

import com.talrato.illustration.common.bean.Pertain;

import java.util.List;

public class NotFollowBean {

    private List<Pertain> list;

    public List<Pertain> getList() {
        return list;
    }

    public void setList(List<Pertain> list) {
        this.list = list;
    }

}
