/*
 * Carries a template record: an id, an images string, a list of integer progress points, a time
 * and a type number, and name, author, album and link text for an attached resource. Every field
 * is set and read directly through matching accessors, with nothing validated or computed.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

public class Template {
    private String images;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getProgress; it is null until set.
     */
    private List<Integer> progress;
    private String resource_album;
    private String resource_author;
    private String resource_name;
    private String resource_url;
    private String templateid;
    /**
     * time and type are ints, so both read 0 on a fresh object until their setters run.
     */
    private int time;
    private int type;

    public String getImages() {
        return this.images;
    }

    public List<Integer> getProgress() {
        return this.progress;
    }

    public String getResource_album() {
        return this.resource_album;
    }

    public String getResource_author() {
        return this.resource_author;
    }

    public String getResource_name() {
        return this.resource_name;
    }

    public String getResource_url() {
        return this.resource_url;
    }

    public String getTemplateid() {
        return this.templateid;
    }

    public int getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setProgress(List<Integer> list) {
        this.progress = list;
    }

    public void setResource_album(String resource_album) {
        this.resource_album = resource_album;
    }

    public void setResource_author(String resource_author) {
        this.resource_author = resource_author;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setTemplateid(String templateid) {
        this.templateid = templateid;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
