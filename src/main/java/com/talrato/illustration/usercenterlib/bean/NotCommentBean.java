/*
 * Plain data holder wrapping one list of NotComment entries; each entry pairs a Cover and a
 * Pertain with string date, cid, image URL and text value, and only getters and setters touch
 * them.
 */
package com.talrato.illustration.usercenterlib.bean;

import com.talrato.illustration.common.bean.Pertain;

import java.util.List;

public class NotCommentBean {

    private List<NotComment> list;

    public List<NotComment> getList() {
        return list;
    }

    public void setList(List<NotComment> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created without an enclosing NotCommentBean instance.
     */
    public static class NotComment {
        private Cover cover;
        private Pertain pertain;
        private String date;
        private String cid;
        /**
         * Kept apart from the image URLs inside cover; each is set on its own, and nothing here
         * keeps them in step.
         */
        private String image_url;
        private String value;// 评论文字

        public Cover getCover() {
            return cover;
        }

        public void setCover(Cover cover) {
            this.cover = cover;
        }

        public Pertain getPertain() {
            return pertain;
        }

        public void setPertain(Pertain pertain) {
            this.pertain = pertain;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
