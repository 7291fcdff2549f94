package com.talrato.illustration.home;

import android.view.View;

import com.talrato.illustration.common.bean.Project;

import java.util.WeakHashMap;

/**
 * Callbacks for project list screens: paging, search, keyword and tag changes, and actions on a
 * single project.
 */
public interface ProjectActionListener {
    void onPageSelected(int index);
    void onProjectClicked(Project project);
    void onKeywordChanged(String keyword);
    void onTagChanged(String tag, int position);
    void onSearchSubmitted(String key, String value);
    /**
     * Request fields go in a WeakHashMap keyed by field name, sent to the given url.
     */
    void requestProjects(WeakHashMap<String, Object> params, String url);
    void onProjectLiked(int position, String value, Project project);
    void onProjectFavorited(int position, Project project, String folderId);
    void onProjectReported(int position, Project project, String category);
    void onProjectShared(int position, Project project, String channel);
    void onProjectTagClicked(int position, String value, Project project);
    void onProjectViewClicked(int position, Project project, View view);
    void onProjectActionClicked(int position, Project project, String value);
}
