/*
 * Holds a list of author entries, each with a numeric uid, a nickname, a picture URL, counts of
 * stars and follows and a follow status, exposed only through getters and setters.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

/**
 * 作者实体类
 */
public class PicSourceBean {

    /**
     * list is null until setList runs, so callers must check it before iterating.
     */
    private List<PicSourceList> list;

    public List<PicSourceList> getList() {
        return list;
    }

    public void setList(List<PicSourceList> list) {
        this.list = list;
    }

    public static class PicSourceList {

        /**
         * uid is a primitive long here, so it is never null and reads 0 when unset, unlike the
         * String uid in Pertain.
         */
        private long uid;
        private String nickName;
        private String picUrl;
        /**
         * starNum, followNum and followStatus are ints that default to 0 when unset.
         */
        private int starNum;
        private int followNum;
        private int followStatus;

        public int getFollowNum() {
            return followNum;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getStarNum() {
            return starNum;
        }

        public long getUid() {
            return uid;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }
}
