/*
 * Holds one page of liked tags as a list of shared TagInfo objects, read through getList only.
 */
package com.talrato.illustration.usercenterlib.bean;

import com.talrato.illustration.common.bean.TagInfo;

import java.util.List;

/**
 * One page of /api/tag/likes.
 */
public class UserLikeTagBean {

    private List<TagInfo> list;

    public List<TagInfo> getList() {
        return list;
    }
}
