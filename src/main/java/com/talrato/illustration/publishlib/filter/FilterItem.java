/*
 * Holds an image path together with a filter display name and its color matrix; in the lists
 * FilterLoadTask builds, a null matrix marks the unfiltered choice.
 */
package com.talrato.illustration.publishlib.filter;

public class FilterItem {

    private String name;
    private float[] colorMatrix;
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setColorMatrix(float[] colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    public float[] getColorMatrix() {
        return colorMatrix;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public String getPath(){
        return path;
    }

}
