/*
 * Holds one user's profile as a flat record: identity strings including uid and the hx_ pair,
 * display text such as nickname, bio, birthday and avatar or background links, social counts,
 * binding and block flags, and several picture and video counts. Every field has a plain getter
 * and setter with no checks, except that the city and gender fields are reached through accessors
 * named area and sex. A toString override renders a subset of the fields for printing.
 */
package com.talrato.illustration.common.bean;

public class UserInfoBean {
    private String avatar_url;
    private String background_url;
    private String bio;
    private String birthday;
    /**
     * Exposed only through getArea and setArea; no accessor uses the name city.
     */
    private String city;
    /**
     * follow_status and the follower and following counts are ints, so a fresh object reports 0
     * for each rather than an unset marker.
     */
    private int follow_status;
    private int followers;
    private int following;
    /**
     * Exposed only through getSex and setSex.
     */
    private String gender;
    private String headPictureFrameUrl;

    private String hx_password;
    private String hx_username;

    /**
     * The fields carry the is prefix, while the accessors are isBindQQ, isBindWechat, isBlackUser
     * and setBindQQ, setBindWechat, setBlackUser; all three default to false.
     */
    private boolean isBindQQ;
    private boolean isBindWechat;
    private boolean isBlackUser;
    private int level;
    private int likes;
    private String nickname;
    private String phoneNum;
    /**
     * picture_count, video_count and whole_picture_count are separate ints with no relation
     * enforced between them; each is set on its own.
     */
    private int picture_count;
    private int project_count;
    /**
     * The star picture and jump links are two independent strings; nothing ties one to the other.
     */
    private String star_jump_url;
    private String star_pic_url;
    private int stars;
    private String uid;
    /**
     * An int, so it reads 0 until setUserAvatarReview runs; no range is checked on the way in.
     */
    private int userAvatarReview;
    private int video_count;
    private int whole_picture_count;

    /**
     * Reads the city field; setArea writes it, so area and city are one value.
     */
    public String getArea() {
        return this.city;
    }

    public String getAvatar_url() {
        return this.avatar_url;
    }

    public String getBackground_url() {
        return this.background_url;
    }

    public String getBio() {
        return this.bio;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public int getFollow_status() {
        return this.follow_status;
    }

    public int getFollowers() {
        return this.followers;
    }

    public int getFollowing() {
        return this.following;
    }

    public String getHeadPictureFrameUrl() {
        return this.headPictureFrameUrl;
    }

    public String getHx_password() {
        return this.hx_password;
    }

    public String getHx_username() {
        return this.hx_username;
    }

    public int getLevel() {
        return this.level;
    }

    public int getLikes() {
        return this.likes;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public int getPicture_count() {
        return this.picture_count;
    }

    public int getProject_count() {
        return this.project_count;
    }

    /**
     * Returns the gender field, paired with setSex below.
     */
    public String getSex() {
        return this.gender;
    }

    public String getStar_jump_url() {
        return this.star_jump_url;
    }

    public String getStar_pic_url() {
        return this.star_pic_url;
    }

    public int getStars() {
        return this.stars;
    }

    public String getUid() {
        return this.uid;
    }

    public int getUserAvatarReview() {
        return this.userAvatarReview;
    }

    public int getVideo_count() {
        return this.video_count;
    }

    public int getWhole_picture_count() {
        return this.whole_picture_count;
    }

    public boolean isBindQQ() {
        return this.isBindQQ;
    }

    public boolean isBindWechat() {
        return this.isBindWechat;
    }

    public boolean isBlackUser() {
        return this.isBlackUser;
    }

    public void setArea(String city) {
        this.city = city;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setBindQQ(boolean bindQQ) {
        this.isBindQQ = bindQQ;
    }

    public void setBindWechat(boolean bindWechat) {
        this.isBindWechat = bindWechat;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlackUser(boolean blackUser) {
        this.isBlackUser = blackUser;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setHeadPictureFrameUrl(String headPictureFrameUrl) {
        this.headPictureFrameUrl = headPictureFrameUrl;
    }

    public void setHx_password(String hx_password) {
        this.hx_password = hx_password;
    }

    public void setHx_username(String hx_username) {
        this.hx_username = hx_username;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPicture_count(int picture_count) {
        this.picture_count = picture_count;
    }

    public void setProject_count(int project_count) {
        this.project_count = project_count;
    }

    public void setSex(String gender) {
        this.gender = gender;
    }

    public void setStar_jump_url(String star_jump_url) {
        this.star_jump_url = star_jump_url;
    }

    public void setStar_pic_url(String star_pic_url) {
        this.star_pic_url = star_pic_url;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserAvatarReview(int userAvatarReview) {
        this.userAvatarReview = userAvatarReview;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public void setWhole_picture_count(int whole_picture_count) {
        this.whole_picture_count = whole_picture_count;
    }

    /**
     * Builds the text by plain concatenation, so a null String field prints as 'null' inside its
     * quotes while ints and booleans print bare; for example, uid "7" with no nickname starts
     * UserInfoBean{uid='7', nickname='null', .... It covers 20 of the 28 fields and leaves out
     * headPictureFrameUrl, isBlackUser, picture_count, star_jump_url, star_pic_url,
     * userAvatarReview, video_count and whole_picture_count, so a field added to the class appears
     * here only if it is added to this string too.
     */
    @Override
    public String toString() {
        return "UserInfoBean{uid=\'" + this.uid + "\', nickname=\'" + this.nickname + "\', avatar_url=\'" + this.avatar_url + "\', level=" + this.level + ", bio=\'" + this.bio + "\', following=" + this.following + ", followers=" + this.followers + ", stars=" + this.stars + ", likes=" + this.likes + ", project_count=" + this.project_count + ", background_url=\'" + this.background_url + "\', hx_username=\'" + this.hx_username + "\', hx_password=\'" + this.hx_password + "\', follow_status=" + this.follow_status + ", phoneNum=\'" + this.phoneNum + "\', gender=\'" + this.gender + "\', birthday=\'" + this.birthday + "\', isBindWechat=" + this.isBindWechat + ", isBindQQ=" + this.isBindQQ + ", city=\'" + this.city + "\'" + '}';
    }
}
