/*
 * Data holder wrapping one list of NotLike entries, which carry the same cover, pertain and date
 * as NotCommentBean's entries plus a pid, but no cid, image URL or text.
 */
package com.talrato.illustration.usercenterlib.bean;

import com.talrato.illustration.common.bean.Pertain;

import java.util.List;

public class NotLikeBean {

    private List<NotLike> list;

    public List<NotLike> getList() {
        return list;
    }

    public void setList(List<NotLike> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can exist without an enclosing NotLikeBean.
     */
    public static class NotLike {

        private Cover cover;
        private Pertain pertain;
        private String date;
        /**
         * Stored as a string; nothing here parses or checks it.
         */
        private String pid;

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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

    }
}
