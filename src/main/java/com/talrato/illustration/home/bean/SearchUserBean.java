/*
 * Models a user search result as nested holders. The outer list holds SearchUser entries, and each
 * of these pairs a Pertain with a list of Cover items. Each Cover carries pid, total and type,
 * plus its own list of Image entries with url, width and height. A reader walks list, then cover,
 * then images, and any level can be null if it was never set, so each step needs its own null
 * check.
 */
package com.talrato.illustration.home.bean;

import com.talrato.illustration.common.bean.Pertain;

import java.util.List;

public class SearchUserBean {

    private List<SearchUser> list;

    public List<SearchUser> getList() {
        return list;
    }

    public void setList(List<SearchUser> list) {
        this.list = list;
    }

    public static class SearchUser {

        private List<Cover> cover;
        private Pertain pertain;

        public List<Cover> getCover() {
            return cover;
        }

        public Pertain getPertain() {
            return pertain;
        }

        public void setCover(List<Cover> cover) {
            this.cover = cover;
        }

        public void setPertain(Pertain pertain) {
            this.pertain = pertain;
        }
    }

    /**
     * total is stored apart from images, so it need not equal images.size(); nothing here ties the
     * two together.
     */
    public static class Cover {
        private int pid;
        private int total;
        private int type;
        private List<Image> images;

        public List<Image> getImages() {
            return images;
        }

        public int getPid() {
            return pid;
        }

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public void setImages(List<Image> images) {
            this.images = images;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Has the same fields as ProjectHeaderImage but is a separate type, so one cannot be passed
     * where the other is expected.
     */
    public static class Image {
        private int height;
        private String image_url;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
