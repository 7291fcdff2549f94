/*
 * Holds a cover's height, width and image_url; getImageName and setImageName read and write the
 * image_url field.
 */
package com.talrato.illustration.publishlib.bean;

public class Cover {

    private int height;

    private String image_url;

    private int width;

    public int getHeight() {return height;}

    public String getImageName() {return image_url;}

    public int getWidth() {return width;}

    public void setHeight(int param) {height = param;}

    public void setImageName(String param) {image_url = param;}

    public void setWidth(int param) {width = param;}
}
