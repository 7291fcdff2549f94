/*
 * Wraps a single AppHomePage entry carrying an id, a link url, a project url and a show time, all
 * reached through the outer getAppHomePage and setAppHomePage, which return null until an entry is
 * set.
 */
package com.talrato.illustration.common.bean;

public class WelcomeAdBean {
    private AppHomePage appHomePage;


    public AppHomePage getAppHomePage() {
        return this.appHomePage;
    }

    public void setAppHomePage(AppHomePage appHomePage) {
        this.appHomePage = appHomePage;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing WelcomeAdBean and is created
     * as outer.new AppHomePage(); id and showTime default to 0.
     */
    public class AppHomePage {
        private int id;
        private String linkUrl;
        private String projectUrl;
        private int showTime;


         public int getId() {
             return this.id;
         }

         public String getLinkUrl() {
             return this.linkUrl;
         }

         public String getProjectUrl() {
             return this.projectUrl;
         }

         public int getShowTime() {
             return this.showTime;
         }

         public void setId(int id) {
             this.id = id;
         }

         public void setLinkUrl(String linkUrl) {
             this.linkUrl = linkUrl;
         }

         public void setProjectUrl(String projectUrl) {
             this.projectUrl = projectUrl;
         }

         public void setShowTime(int showTime) {
             this.showTime = showTime;
         }
     }
}
