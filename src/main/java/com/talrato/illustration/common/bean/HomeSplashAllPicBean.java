package com.talrato.illustration.common.bean;

import java.util.List;

/**
 * Holds a list of splash entries, each with an id, a projectUrl and a linkUrl, and only stores and
 * returns them.
 */
public class HomeSplashAllPicBean {

    private List<HomeSplashListBean> list;

    public List<HomeSplashListBean> getList() {
        return list;
    }

    public void setList(List<HomeSplashListBean> list) {
        this.list = list;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * HomeSplashAllPicBean and cannot be created without one.
     */
    public class HomeSplashListBean {

        private int id;
        private String projectUrl;
        private String linkUrl;

        public int getId() {
            return id;
        }

        public String getProjectUrl() {
            return projectUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProjectUrl(String projectUrl) {
            this.projectUrl = projectUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

}
