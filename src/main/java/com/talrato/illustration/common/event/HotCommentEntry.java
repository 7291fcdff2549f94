package com.talrato.illustration.common.event;

import com.talrato.illustration.common.bean.Project;

/**
 * Public mutable fields; the constructor stores the arguments as given, unchecked.
 */
public class HotCommentEntry {
    public String text;
    public Project.HotComment comment;
    public int likes;

    public HotCommentEntry(String text, Project.HotComment comment, int likes) {
        this.text = text;
        this.likes = likes;
        this.comment = comment;
    }
}
