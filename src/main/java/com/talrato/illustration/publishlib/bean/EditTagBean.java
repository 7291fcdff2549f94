package com.talrato.illustration.publishlib.bean;

import java.util.List;

/**
 * The recommended tags offered on the tag editor: each with its name and number of works.
 */
public class EditTagBean {
    private List<RecommentTag> list;

    public List<RecommentTag> getList() {
        return list;
    }

    public static class RecommentTag {
        private String tagName;
        private int opusCount;

        public String getTagName() {
            return tagName;
        }

        public int getOpusCount() {
            return opusCount;
        }
    }
}
