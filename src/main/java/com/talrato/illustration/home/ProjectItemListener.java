package com.talrato.illustration.home;

import com.talrato.illustration.common.bean.Project;

/**
 * Callbacks for starring or unstarring an item and for reporting a click on it.
 */
public interface ProjectItemListener {
    void onStarClicked(int position, Project project, String pid);
    void onUnstarClicked(int position, Project project, String pid);
    void onProjectClickReported(String pid, int projectType);
}
