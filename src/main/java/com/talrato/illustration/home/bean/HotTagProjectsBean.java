/*
 * Holds the tag list that HotTagRequest parses from the /api/tag/getRecommendTagList response.
 * Each HotList entry carries a tag's id, name, background image address and description, and is
 * read and written through plain getters and setters.
 */
package com.talrato.illustration.home.bean;

import java.util.List;

public class HotTagProjectsBean {

    private List<HotList> list;

    public List<HotList> getList() {
        return list;
    }

    public void setList(List<HotList> list) {
        this.list = list;
    }

    public static class HotList {
        private int tagId;
        private String tagName;
        private String tagBackGroundUrl;
        private String tagDesc;

        /**
         * The accessor pair for tagId is getId/setId, so code that reads or writes the id has to
         * use those names rather than the field's name.
         */
        public int getId() {
            return tagId;
        }

        public String getName() {
            return tagName;
        }

        public String getTagBackGroudUrl() {
            return tagBackGroundUrl;
        }

        public String getTagDesc() {
            return tagDesc;
        }

        public void setId(int tagId) {
            this.tagId = tagId;
        }

        public void setName(String tagName) {
            this.tagName = tagName;
        }

        public void setTagBackGroudUrl(String tagBackGroundUrl) {
            this.tagBackGroundUrl = tagBackGroundUrl;
        }

        public void setTagDesc(String tagDesc) {
            this.tagDesc = tagDesc;
        }

    }
}
