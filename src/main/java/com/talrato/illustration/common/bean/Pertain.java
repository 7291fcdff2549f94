/*
 * Holds one user's profile and relation data: id, nickname, avatar, head picture frame, bio,
 * level, follow status, a date, a type, an unread message count and a user name. It has plain
 * accessors and a toString that prints part of these fields.
 */
package com.talrato.illustration.common.bean;

public class Pertain {

    private String uid;
    private String nickname;
    private String avatar_url;
    private String headPictureFrameUrl;
    private String bio;
    private int level;
    /**
     * Stored as follow_status but exposed through getFollowStatus and setFollowStatus, so the
     * field name and the accessor names differ.
     */
    private int follow_status;
    private String date;
    private int type;
    /**
     * Primitive ints such as level, follow_status, type and unReadMessageCount read 0 when never
     * set, while the String fields read null.
     */
    private int unReadMessageCount;
    private String userName;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getHeadPictureFrameUrl() {
        return headPictureFrameUrl;
    }

    public String getBio() {
        return bio;
    }

    public int getLevel() {
        return level;
    }

    public int getFollowStatus() {
        return follow_status;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setHeadPictureFrameUrl(String headPictureFrameUrl) {
        this.headPictureFrameUrl = headPictureFrameUrl;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFollowStatus(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints only uid, nickname, avatar_url, level, bio, follow_status and date, leaving out
        // headPictureFrameUrl, type, unReadMessageCount and userName. A null String prints as the
        // text null inside quotes, so an empty record gives uid='null', nickname='null' and so on,
        // with level=0.
        return "Pertain{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar_url='" + avatar_url + '\'' +
                ", level=" + level +
                ", bio='" + bio + '\'' +
                ", follow_status=" + follow_status +
                ", date='" + date + '\'' +
                '}';
    }
}
