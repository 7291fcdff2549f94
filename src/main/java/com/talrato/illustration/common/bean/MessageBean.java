/*
 * Holds a list of user records as the top-level Pertain; the list is null until setUserInfoList
 * runs.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

public class MessageBean {

    private List<Pertain> userInfoList;

    public List<Pertain> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<Pertain> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
