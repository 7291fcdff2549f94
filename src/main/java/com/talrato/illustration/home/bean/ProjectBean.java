package com.talrato.illustration.home.bean;

import com.talrato.illustration.common.bean.Project;

import java.util.List;

/**
 * One page of projects from the project-list endpoints. The follow feed also carries the
 * recommended authors, shown while the user follows nobody with posts.
 */
public class ProjectBean {
    private List<Project> list;
    private List<RecommentUserBean> recommendUserList;

    public List<Project> getList() {
        return list;
    }

    public List<RecommentUserBean> getRecommendUserList() {
        return recommendUserList;
    }
}
