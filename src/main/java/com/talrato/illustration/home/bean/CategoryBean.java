package com.talrato.illustration.home.bean;

import java.util.List;

/**
 * The home tabs. A category of type "1" is a feed (id "1" the follow feed), any other type a tag
 * grid.
 */
public class CategoryBean {
    private List<Category> list;

    public List<Category> getList() {
        return list;
    }

    public static class Category {
        private String category_id;
        private String category_name;
        private String type;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getType() {
            return type;
        }
    }
}
