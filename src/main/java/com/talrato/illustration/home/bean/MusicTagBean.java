/*
 * Groups two response shapes for audio templates as static nested classes; the outer class has no
 * state of its own. TemplateInfoRequest parses the /api/project/getTemplateInfo reply into
 * TemplateInfo, and ProjectsByTemplateRequest parses the /api/project/getProjectsByTemplateid
 * reply into MusicProjects. Both are plain holders whose setters store the given reference as is,
 * so a list passed in is shared with the caller, not copied.
 */
package com.talrato.illustration.home.bean;

import com.talrato.illustration.common.bean.Project;

import java.util.List;

public class MusicTagBean {

    /**
     * Describes one audio template: its resource fields, images, id, time, type, use count and a
     * list of progress strings. Primitive fields read 0 until they are set, and object fields read
     * null.
     */
    public static class TemplateInfo {
        private String images;
        private String resource_album;
        private String resource_author;
        private String resource_desc;
        private String resource_name;
        private String resource_url;
        private String templateid;
        private long time;
        private int type;
        private int used_count;
        /**
         * Holds the list reference that was last set, or null if none was set; getProgress hands
         * out that same list.
         */
        private List<String> progress;

        public String getImages() {
            return images;
        }

        public List<String> getProgress() {
            return progress;
        }

        public String getResource_album() {
            return resource_album;
        }

        public String getResource_author() {
            return resource_author;
        }

        public String getResource_desc() {
            return resource_desc;
        }

        public String getResource_name() {
            return resource_name;
        }

        public String getResource_url() {
            return resource_url;
        }

        public String getTemplateid() {
            return templateid;
        }

        public long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public int getUsed_count() {
            return used_count;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setProgress(List<String> progress) {
            this.progress = progress;
        }

        public void setResource_album(String resource_album) {
            this.resource_album = resource_album;
        }

        public void setResource_author(String resource_author) {
            this.resource_author = resource_author;
        }

        public void setResource_desc(String resource_desc) {
            this.resource_desc = resource_desc;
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

        public void setTime(long time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsed_count(int used_count) {
            this.used_count = used_count;
        }
    }

    /**
     * Wraps the list of Project items tied to a template; getList returns null until setList has
     * run.
     */
    public static class MusicProjects {
        private List<Project> list;

        public List<Project> getList() {
            return list;
        }

        public void setList(List<Project> list) {
            this.list = list;
        }

    }
}
