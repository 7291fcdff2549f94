package com.talrato.illustration.home.bean;

import com.talrato.illustration.common.bean.Project;

import java.util.List;

/**
 * One page of projects found by a search keyword.
 */
public class SearchCommonBean {
    private List<Project> list;

    public List<Project> getList() {
        return list;
    }
}
