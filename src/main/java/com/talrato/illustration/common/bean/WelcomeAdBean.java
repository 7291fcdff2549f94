package com.talrato.illustration.common.bean;

/**
 * Wraps a single AppHomePage, which stays null until setAppHomePage runs.
 */
public class WelcomeAdBean {
    private AppHomePage appHomePage;


    public AppHomePage getAppHomePage() {
        return this.appHomePage;
    }

    public void setAppHomePage(AppHomePage appHomePage) {
        this.appHomePage = appHomePage;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing WelcomeAdBean. Code
     * outside must create one as outer.new AppHomePage().
     */
    public class AppHomePage {
        private int id;
        private String linkUrl;
        private String projectUrl;
        /**
         * Stays 0 when never set.
         */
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

         public void setId(int i) {
             this.id = i;
         }

         public void setLinkUrl(String str) {
             this.linkUrl = str;
         }

         public void setProjectUrl(String str) {
             this.projectUrl = str;
         }

         public void setShowTime(int i) {
             this.showTime = i;
         }
     }
}
