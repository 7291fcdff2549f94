/*
 * Holds a list of SearchTag entries, each with a name, a project count and a tid that is kept as a
 * String.
 */
package com.talrato.illustration.home.bean;

import java.util.List;

public class SearchTagBean {

    private List<SearchTag> list;

    public List<SearchTag> getList() {
        return list;
    }

    public void setList(List<SearchTag> list) {
        this.list = list;
    }

    public static class SearchTag {
        private String name;
        /**
         * project_count is an int that defaults to 0, so an entry whose count was never set reads
         * as having no projects.
         */
        private int project_count;
        private String tid;

        public String getName() {
            return name;
        }

        public int getProject_count() {
            return project_count;
        }

        public String getTid() {
            return tid;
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
}
