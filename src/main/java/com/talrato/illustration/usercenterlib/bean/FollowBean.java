/*
 * Holds one page of followed users. Each Follow entry carries profile strings and an int
 * follow_status with the same three-way meaning as in the followers page. Only follow_status can
 * be set afterwards, so a row's relation can change in place without reloading the page.
 */
package com.talrato.illustration.usercenterlib.bean;

import java.util.List;

/**
 * One page of /api/follow/following.
 */
public class FollowBean {

    private List<Follow> list;

    public List<Follow> getList() {
        return list;
    }

    public static class Follow {
        private String uid;
        private String nickname;
        private String avatar_url;
        private String bio;
        private String headPictureFrameUrl;
        /**
         * 0 not followed, 1 followed, 2 mutual.
         */
        private int follow_status;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getBio() {
            return bio;
        }

        public String getHeadPictureFrameUrl() {
            return headPictureFrameUrl;
        }

        public int getFollow_status() {
            return follow_status;
        }

        /**
         * Only follow_status can change after the object is filled; the profile strings stay as
         * read.
         */
        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }
    }
}
