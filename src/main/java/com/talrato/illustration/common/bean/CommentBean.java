/*
 * Models a page of comments as a tree of nested static classes. The outer object carries a count
 * and a list of top-level Comment entries. Each Comment has its author and a FloorComment that
 * holds its replies, and each reply cell names both the replying user and the user answered.
 * Inside this file every Pertain reference resolves to the nested CommentBean.Pertain, which
 * shadows the package's top-level Pertain. Each method only reads or writes one field.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

/**
 *  评论实体类
 */
public class CommentBean {

    /**
     * count is a separate int and is not derived from list, so the two can differ; paging code
     * should not assume count equals list.size().
     */
    private int count;
    /**
     * list starts as null and getList returns it as is, so callers must handle null before
     * iterating.
     */
    private List<Comment> list;

    public int getCount() {
        return count;
    }

    public List<Comment> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    /**
     * 子评论实体
     */
    public static class FloorCommentCell {

        /**
         * A reply cell repeats the comment's scalar fields but replaces the single author with a
         * from/to pair, so one reply can name both who wrote it and whom it answers.
         */
        private String cid;
        private int level;
        private int stars;
        private int star_status;
        private String value;
        /**
         * date is a String here, while MoreCommentBean stores the same field as a Long, so the two
         * comment types need a conversion to share date-handling code.
         */
        private String date;
        /**
         * Both ends are the nested CommentBean.Pertain, not the top-level Pertain, because the
         * member class shadows it inside this file.
         */
        private Pertain fromPertain;
        private Pertain toPertain;

        public String getCid() {
            return cid;
        }

        public int getLevel() {
            return level;
        }

        public int getStars() {
            return stars;
        }

        public int getStar_status() {
            return star_status;
        }

        public String getValue() {
            return value;
        }

        public String getDate() {
            return date;
        }

        public Pertain getFromPertain() {
            return fromPertain;
        }

        public Pertain getToPertain() {
            return toPertain;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setStar_status(int star_status) {
            this.star_status = star_status;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFromPertain(Pertain fromPertain) {
            this.fromPertain = fromPertain;
        }

        public void setToPertain(Pertain toPertain) {
            this.toPertain = toPertain;
        }
    }

    /**
     * Groups the replies under one comment; count is independent of floorList.size() in the same
     * way as the outer count.
     */
    public static class FloorComment {
        private int count;
        private List<FloorCommentCell> floorList;

        public int getCount() {
            return count;
        }

        public List<FloorCommentCell> getFloorList() {
            return floorList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFloorList(List<FloorCommentCell> floorList) {
            this.floorList = floorList;
        }
    }

    /**
     * A separate class from the top-level Pertain: it keeps followStatus in a field of that name,
     * whereas the top-level class stores it as follow_status and has extra fields such as type and
     * userName.
     */
    public static class Pertain {

        private String avatar_url;
        private String bio;
        private int followStatus;
        private String headPictureFrameUrl;
        private String nickname;
        private String uid;
        private int level;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getBio() {
            return bio;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public String getHeadPictureFrameUrl() {
            return headPictureFrameUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public int getLevel() {
            return level;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public void setHeadPictureFrameUrl(String headPictureFrameUrl) {
            this.headPictureFrameUrl = headPictureFrameUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * Top-level comment with the same scalar fields as FloorCommentCell, plus one author in
     * pertain and its replies in floorComment, which stays null until setFloorComment runs.
     */
    public static class Comment {
        private String cid;
        private int level;
        private int stars;
        private int star_status;
        private String value;
        private String date;
        private Pertain pertain;
        private FloorComment floorComment;

        public String getCid() {
            return cid;
        }

        public int getLevel() {
            return level;
        }

        public int getStars() {
            return stars;
        }

        public int getStar_status() {
            return star_status;
        }

        public String getValue() {
            return value;
        }

        public String getDate() {
            return date;
        }

        public Pertain getPertain() {
            return pertain;
        }

        public FloorComment getFloorComment() {
            return floorComment;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setStar_status(int star_status) {
            this.star_status = star_status;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPertain(Pertain pertain) {
            this.pertain = pertain;
        }

        public void setFloorComment(FloorComment floorComment) {
            this.floorComment = floorComment;
        }
    }

}
