/*
 * Fills ProjectInfoFragment's twelve view fields from a root view and clears them again. The
 * constructor looks up each id inside the given view and writes the view into the fragment field
 * of the same role. A missing id or a view of the wrong class fails the whole binding with an
 * exception that names the field. unbind nulls every field it set and may run only once per
 * instance, because it clears its own target reference first.
 */
package com.talrato.illustration.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.danmu.ListBarrageView;
import com.talrato.illustration.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectInfoFragment_ViewBinding implements Unbinder {
    private ProjectInfoFragment target;

    public ProjectInfoFragment_ViewBinding(ProjectInfoFragment target, View source) {
        this.target = target;

        // The fields must be visible to this package, because they are assigned directly on the
        // target.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
        target.mTvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'mTvLookCount'", TextView.class);
        target.mTvTopCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvTopCollect'", TextView.class);
        target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'mBarrageView'", ListBarrageView.class);
        // mRefresh uses the tag_refresh id, the same id that TagFragment's binding uses for its
        // refresh layout.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.tag_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
        target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment, "field 'mCommentInput'", TextView.class);
        target.mStar = Utils.findRequiredViewAsType(source, R.id.iv_bottom_star, "field 'mStar'", ImageView.class);
        target.mCollect = Utils.findRequiredViewAsType(source, R.id.iv_bottom_collect, "field 'mCollect'", ImageView.class);
        target.mDanmu = Utils.findRequiredViewAsType(source, R.id.iv_bottom_danmu, "field 'mDanmu'", ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProjectInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a later call reaches the exception
        // above.
        this.target = null;

        // After this point the fragment must check its view fields for null before using them.
        target.mRvList = null;
        target.mLLBottom = null;
        target.mTvLookCount = null;
        target.mTvTopCollect = null;
        target.mBarrageView = null;
        target.mRefresh = null;
        target.mBack = null;
        target.mCommentInput = null;
        target.mStar = null;
        target.mCollect = null;
        target.mDanmu = null;
        target.mIvShare = null;
    }
}
