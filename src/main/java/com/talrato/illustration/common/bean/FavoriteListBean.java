/*
 * Holds a list of favourited authors, each entry giving the author's id, name, avatar URL and head
 * picture frame URL, with accessors only.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

/**
 * 收藏列表实体类
 */
public class FavoriteListBean {

    /**
     * list is null until setList runs, so callers must check it before iterating.
     */
    private List<FavouriteList> list;

    public List<FavouriteList> getList() {
        return list;
    }

    public void setList(List<FavouriteList> list) {
        this.list = list;
    }

    public static class FavouriteList{

        private String authorAvatar;
        /**
         * authorId is a boxed Long and may be null; assigning it to a primitive long then throws
         * NullPointerException, unlike PicSourceBean, whose uid is a primitive long.
         */
        private Long authorId;
        private String authorName;
        private String headPictureFrameUrl;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public Long getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getHeadPictureFrameUrl() {
            return headPictureFrameUrl;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public void setAuthorId(Long authorId) {
            this.authorId = authorId;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setHeadPictureFrameUrl(String headPictureFrameUrl) {
            this.headPictureFrameUrl = headPictureFrameUrl;
        }
    }
}
