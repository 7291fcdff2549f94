package com.talrato.illustration.common.bean;

import java.util.List;

/**
 * One page of projects as the server lists them: list stays null until set.
 */
public class ProjectVideoBean {
    private List<Project> list;

    public List<Project> getList() {
        return list;
    }

    public void setList(List<Project> list) {
        this.list = list;
    }
}
