/*
 * Holds one tag's display data (name, description, background colour and picture link) plus its
 * join and project figures. Each value is a plain field read and written through its own getter
 * and setter, with no checks or derived values between them.
 */
package com.talrato.illustration.common.bean;

public class TagInfo {
    private String background_color;
    private String background_url;
    private String desc;
    /**
     * Kept as a String, unlike project_count, so any formatting in it is passed through as given
     * and it cannot be used in arithmetic without parsing.
     */
    private String join_count;
    /**
     * Defaults to 0 until setJoin_status is called.
     */
    private int join_status;
    private String name;
    private int project_count;
    private String tid;

    public String getBackground_color() {
        return this.background_color;
    }

    public String getBackground_url() {
        return this.background_url;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getJoin_count() {
        return this.join_count;
    }

    public int getJoin_status() {
        return this.join_status;
    }

    public String getName() {
        return this.name;
    }

    public int getProject_count() {
        return this.project_count;
    }

    public String getTid() {
        return this.tid;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJoin_count(String join_count) {
        this.join_count = join_count;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProject_count(int project_count) {
        this.project_count = project_count;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
