/*
 * Settings for an image selector, filled through the nested Builder. The class is Serializable, so
 * a config can be put into an Intent or Bundle.
 */
package com.talrato.illustration.publishlib.config;

import java.io.Serializable;

/**
 * How an image selector picks: single or multiple, with or without a camera cell, up to maxNum.
 */
public class ListConfig implements Serializable {
    public boolean multiSelect;
    public boolean needCamera;
    public int maxNum;
    public String btnText;
    public String title;
    public String allImagesText;
    /**
     * Any field the Builder is not given keeps its Java default: false, 0 or null.
     */
    public boolean rememberSelected;

    public static class Builder {
        /**
         * Each Builder fills one instance, and build returns that same instance. Setter calls made
         * after build therefore still change the config already handed out.
         */
        private final ListConfig config = new ListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder btnText(String btnText) {
            config.btnText = btnText;
            return this;
        }

        public Builder allImagesText(String allImagesText) {
            config.allImagesText = allImagesText;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        public ListConfig build() {
            return config;
        }
    }
}
