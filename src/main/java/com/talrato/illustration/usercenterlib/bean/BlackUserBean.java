/*
 * Holds one page of blocked users from the server reply. Each BlackUser entry carries a uid,
 * nickname, avatar, avatar frame url and intro as strings. Both classes expose getters only.
 */
package com.talrato.illustration.usercenterlib.bean;

import java.util.List;

/**
 * One page of /api/users/getBlackUserList.
 */
public class BlackUserBean {

    /**
     * Stays null until something fills it, and getList hands back this same list reference.
     */
    private List<BlackUser> list;

    public List<BlackUser> getList() {
        return list;
    }

    public static class BlackUser {
        private String uid;
        private String nickname;
        private String headImage;
        private String headPictureFrameUrl;
        private String intro;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getHeadPictureFrameUrl() {
            return headPictureFrameUrl;
        }

        public String getIntro() {
            return intro;
        }
    }
}
