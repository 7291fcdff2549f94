package com.talrato.illustration.home;

import android.view.View;

/**
 * Clicks on a project's content row: its comments, star, likers, more menu and follow button.
 */
public interface ResultCallback {
    void onCommentsClicked(String pid, String authorUid);
    void onUnstarClicked(String pid);
    void onStarClicked(String pid);
    void onLikersClicked(String pid);
    void onMoreClicked(View anchor);
    void onFollowClicked();
}
