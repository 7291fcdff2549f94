package com.talrato.illustration.publishlib.bean;

import java.io.Serializable;

public class LocalImage implements Serializable{
    public String path;
    public String name;

    public int height;
    public int width;

    public String pid;

    public LocalImage(String path, String name, int height, int width, String pid) {
        this.path = path;
        this.name = name;
        this.height = height;
        this.width = width;
        this.pid = pid;
    }

    /**
     * height and width stay 0 and pid stays null with this constructor.
     */
    public LocalImage(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public LocalImage() {}

    /**
     * Images are equal when their paths match ignoring case. A non-Image argument prints the stack
     * trace and falls back to Object identity.
     */
    @Override
    public boolean equals(Object o) {
        try {
            LocalImage other = (LocalImage) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
