package com.talrato.illustration.common.event;

import com.talrato.illustration.common.bean.Project;

import java.util.List;

/**
 * Projects that a detail page loaded for a list, with the position it last showed. The list that
 * opened the page matches its own name against source (feeds) or tag (tag pages): both hold it.
 */
public class ProjectAddEvent {
    public String source;
    public String tag;
    public String categoryId;
    public List<Project> projects;
    public int pageNum;
    public int position;

    public ProjectAddEvent(String source, String categoryId, List<Project> projects, int pageNum, int position) {
        this.source = source;
        this.tag = source;
        this.categoryId = categoryId;
        this.projects = projects;
        this.pageNum = pageNum;
        this.position = position;
    }
}
