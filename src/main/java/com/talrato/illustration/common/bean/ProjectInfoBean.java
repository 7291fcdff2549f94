/*
 * Groups one Project with a list of FavoriteListBean.FavouriteList entries held as likeUser and a
 * list of further Project objects. Each value is reached through a plain getter and setter, with
 * no copying or null checks.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

public class ProjectInfoBean {
    private Project project;
    private List<FavoriteListBean.FavouriteList> likeUser;
    private List<Project> recommnedProject;

    public Project getProject() {
        return project;
    }

    public List<FavoriteListBean.FavouriteList> getLikeUser() {
        return likeUser;
    }

    public List<Project> getRecommnedProject() {
        return recommnedProject;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public void setLikeUser(List<FavoriteListBean.FavouriteList> likeUser) {
        this.likeUser = likeUser;
    }

    public void setRecommnedProject(List<Project> recommnedProject) {
        this.recommnedProject = recommnedProject;
    }
}
