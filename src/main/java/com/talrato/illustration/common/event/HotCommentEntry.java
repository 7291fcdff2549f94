/*
 * Carries a project id, one hot comment and a comment count in public mutable fields, stored as
 * given without checks.
 */
package com.talrato.illustration.common.event;

import com.talrato.illustration.common.bean.Project;

public class HotCommentEntry {
    public String pid;
    public Project.HotComment comment;
    public int commentCount;

    public HotCommentEntry(String pid, Project.HotComment comment, int commentCount) {
        this.pid = pid;
        this.commentCount = commentCount;
        this.comment = comment;
    }
}
