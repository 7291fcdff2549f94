/*
 * Data holder for a list of templates, plus a nested Template record of strings and ints with
 * plain getters and setters. The list's element type is
 * com.talrato.illustration.common.bean.Template, a separate class from the nested Template
 * declared here.
 */
package com.talrato.illustration.publishlib.bean;

import java.util.List;

public class MusicTemplateBean {

    /**
     * Null until setList is called; getList returns the stored reference itself, so changes made
     * through it reach this object.
     */
    private List<com.talrato.illustration.common.bean.Template> list;

    public List<com.talrato.illustration.common.bean.Template> getList() {return list;}

    public void setList(List<com.talrato.illustration.common.bean.Template> list) {this.list = list;}

    /**
     * Unset fields keep Java defaults: null for the strings and the progress list, 0 for time and
     * type.
     */
    public static class Template {
        private String images;
        private List<Integer> progress;
        private String resource_album;
        private String resource_author;
        private String resource_name;
        private String resource_url;
        private String templateid;
        private int time;
        private int type;

        public String getImages() {return images;}

        public List<Integer> getProgress() {return progress;}

        public String getResource_album() {return resource_album;}

        public String getResource_author() {return resource_author;}

        public String getResource_name() {return resource_name;}

        public String getResource_url() {return resource_url;}

        public String getTemplateid() {return templateid;}

        public int getTime() {return time;}

        public int getType() {return type;}

        public void setImages(String param) {images = param;}

        /**
         * Stores the given list reference, not a copy.
         */
        public void setProgress(List<Integer> param) {progress = param;}

        public void setResource_album(String param) {resource_album = param;}

        public void setResource_author(String param) {resource_author = param;}

        public void setResource_name(String param) {resource_name = param;}

        public void setResource_url(String param) {resource_url = param;}

        public void setTemplateid(String param) {templateid = param;}

        public void setTime(int param) {time = param;}

        public void setType(int param) {type = param;}
    }
}
