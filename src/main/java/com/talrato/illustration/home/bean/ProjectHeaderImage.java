/*
 * Holds one image's url together with its width and height as ints. Both sizes read 0 until they
 * are set, so a ratio computed from them needs a non-zero check.
 */
package com.talrato.illustration.home.bean;

public class ProjectHeaderImage {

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
