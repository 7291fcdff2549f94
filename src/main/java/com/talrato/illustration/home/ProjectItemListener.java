package com.talrato.illustration.home;

import com.talrato.illustration.common.bean.Project;

/**
 * Callbacks for selecting or deleting an item and for count updates.
 */
public interface ProjectItemListener {
    void onItemSelected(int position, Project project, String value);
    void onItemDeleted(int position, Project project, String value);
    void onCountUpdated(String targetKey, int addOn);
}
