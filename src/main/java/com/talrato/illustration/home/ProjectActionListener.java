/*
 * Declares the callbacks a project list host implements so list rows can report user actions
 * upward: a rating value, opening a project's view, sharing, commenting and reporting, and
 * toggling follow, like and star. Most row actions pass the row position along with the Project
 * and its pid or uid, so the receiver knows which row the action came from.
 */
package com.talrato.illustration.home;

import android.view.View;

import com.talrato.illustration.common.bean.Project;

import java.util.WeakHashMap;

/**
 * Callbacks for project list screens: a rating, and actions on a single project (share, comment,
 * report, follow, star and like).
 */
public interface ProjectActionListener {
    void onRated(int rating);
    void onShareClicked(Project project);
    void onAddCommentClicked(String pid);
    void onProjectClickReported(String pid, int projectType);
    void onCommentsClicked(String pid, String authorUid);
    void onReport(WeakHashMap<String, Object> params, String url);
    void onFollowClicked(int position, String uid, Project project);
    void onLikeClicked(int position, Project project, String pid);
    void onUnlikeClicked(int position, Project project, String pid);
    void onUnstarClicked(int position, Project project, String pid);
    void onUnfollowClicked(int position, String uid, Project project);
    void onProjectViewClicked(int position, Project project, View view);
    void onStarClicked(int position, Project project, String pid);
}
