/*
 * Holds a list of SystemList entries. Each entry describes one notification item with its title,
 * intro text, image, jump URL, type, publish time, sort value, head-picture-frame id and wear
 * status, all behind plain accessors.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

public class SystemBean {

    private List<SystemList> activityList;

    public List<SystemList> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<SystemList> activityList) {
        this.activityList = activityList;
    }

    /**
     * SystemList is an inner, non-static class, so every instance keeps a reference to an
     * enclosing SystemBean. Outside an instance method of SystemBean, a new one can only be
     * created through an existing bean, as in bean.new SystemList().
     */
    public class SystemList{
        private int headPictureFrameId;
        /**
         * id is a String, while headPictureFrameId and notifyType are ints.
         */
        private String id;
        private String notifyImage;
        private String notifyIntro;
        private String notifyJumpUrl;
        private int notifyType;
        private String notifyTitle;
        /**
         * Stored as a long, so values beyond the int range fit without overflow.
         */
        private long publishTime;
        /**
         * Plain int; this class applies no ordering to activityList based on it.
         */
        private int sort;
        private int wearStatus;

        public int getHeadPictureFrameId() {
            return headPictureFrameId;
        }

        public String getId() {
            return id;
        }

        public String getNotifyImage() {
            return notifyImage;
        }

        public String getNotifyIntro() {
            return notifyIntro;
        }

        public String getNotifyJumpUrl() {
            return notifyJumpUrl;
        }

        public String getNotifyTitle() {
            return notifyTitle;
        }

        public int getNotifyType() {
            return notifyType;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getSort() {
            return sort;
        }

        public int getWearStatus() {
            return wearStatus;
        }

        public void setHeadPictureFrameId(int headPictureFrameId) {
            this.headPictureFrameId = headPictureFrameId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNotifyImage(String notifyImage) {
            this.notifyImage = notifyImage;
        }

        public void setNotifyIntro(String notifyIntro) {
            this.notifyIntro = notifyIntro;
        }

        public void setNotifyJumpUrl(String notifyJumpUrl) {
            this.notifyJumpUrl = notifyJumpUrl;
        }

        public void setNotifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
        }

        public void setNotifyType(int notifyType) {
            this.notifyType = notifyType;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setWearStatus(int wearStatus) {
            this.wearStatus = wearStatus;
        }
    }
}
