/*
 * Holds one home-page popup entry as an id, projectUrl, linkUrl and showTime, stored and returned
 * through plain accessors.
 */
package com.talrato.illustration.common.bean;

/**
 * 首页启动弹窗广告实体类
 */
public class HomeSplashBean {

    private AppHomePage appHomePage;

    public AppHomePage getAppHomePage() {
        return appHomePage;
    }

    public void setAppHomePage(AppHomePage appHomePage) {
        this.appHomePage = appHomePage;
    }

    /**
     * Non-static inner class, so each AppHomePage keeps a reference to an enclosing HomeSplashBean
     * and needs one in order to be constructed.
     */
    public class AppHomePage {

        private int id;
        private String projectUrl;
        private String linkUrl;
        /**
         * showTime is an int with no unit given in this code, and it defaults to 0 when unset.
         */
        private int showTime;

        public int getId() {
            return id;
        }

        public String getProjectUrl() {
            return projectUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getShowTime() {
            return showTime;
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

        public void setShowTime(int showTime) {
            this.showTime = showTime;
        }
    }
}
