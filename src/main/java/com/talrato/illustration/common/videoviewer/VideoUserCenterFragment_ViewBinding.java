/*
 * Links twelve view fields of a VideoUserCenterFragment to views in its layout, and later clears
 * them. The constructor finds each view by resource id under source and casts it to the field's
 * type, throwing if a view is missing or of the wrong class. unbind nulls the same twelve fields
 * and may run only once per binding.
 */
package com.talrato.illustration.common.videoviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoUserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call to unbind is detected.
     */
    private VideoUserCenterFragment target;

    public VideoUserCenterFragment_ViewBinding(VideoUserCenterFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.video_user_center_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.video_user_center_avatar, "field 'mAvatar'", CircleImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.video_user_center_nickname, "field 'mNickname'", TextView.class);
        target.mChat = Utils.findRequiredViewAsType(source, R.id.video_user_center_chat, "field 'mChat'", ImageView.class);
        // The bound ids end in 1, while the field names drop that suffix.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.video_user_center_back1, "field 'mIvBack'", ImageView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.video_user_center_follow1, "field 'mTvFollow'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.video_user_center_more1, "field 'mIvMore'", ImageView.class);
        target.mFloatView = Utils.findRequiredViewAsType(source, R.id.video_user_center_float_view, "field 'mFloatView'", LinearLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.video_user_center_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        // The three empty-state ids are plain names rather than video_user_center ones, so the
        // fragment's layout must contain views with exactly those ids.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoUserCenterFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the fragment throws NullPointerException.
        target.mRecycler = null;
        target.mAvatar = null;
        target.mNickname = null;
        target.mChat = null;
        target.mIvBack = null;
        target.mTvFollow = null;
        target.mIvMore = null;
        target.mFloatView = null;
        target.mRefresh = null;
        target.mEmptyView = null;
        target.mEmptyMsg = null;
        target.mEmptyIcon = null;
    }
}
