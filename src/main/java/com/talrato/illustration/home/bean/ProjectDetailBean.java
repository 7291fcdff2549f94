package com.talrato.illustration.home.bean;

import com.talrato.illustration.common.bean.Project;

import java.util.List;

/**
 * The project detail endpoints answer with a list holding the one project asked for.
 */
public class ProjectDetailBean {
    private List<Project> list;

    public List<Project> getList() {
        return list;
    }
}
