/*
 * Holds an int total and a list of Image entries, each carrying only an image_url string;
 * NotCommentBean and NotLikeBean embed it as their cover field.
 */
package com.talrato.illustration.usercenterlib.bean;

import java.util.List;

public class Cover {

    private int total;
    private List<Image> images;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    /**
     * Static nested, so it can be built without a Cover instance.
     */
    public static class Image {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
