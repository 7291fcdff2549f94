package com.talrato.illustration.common.bean;

import java.util.List;

/**
 * One page of a user's projects as the server lists them: list stays null until set.
 */
public class UserProjectBean {
    private List<Project> list;

    public List<Project> getList() {
        return list;
    }

    public void setList(List<Project> list) {
        this.list = list;
    }

    /** One project in a user's list. */
    public static class UserProject {
    }
}
