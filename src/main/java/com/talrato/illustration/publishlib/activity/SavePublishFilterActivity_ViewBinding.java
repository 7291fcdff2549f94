/*
 * Wires the seven view fields that SavePublishFilterActivity marks with @BindView to views found
 * by id under source, and clears them again in unbind. The held target reference makes unbind
 * usable once: after the first call it is null, so a second call throws IllegalStateException.
 */
package com.talrato.illustration.publishlib.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class SavePublishFilterActivity_ViewBinding<T extends SavePublishFilterActivity> implements Unbinder {

    protected T target;

    public SavePublishFilterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each quoted string names the target field for its lookup. The assignments run in a
        // different order from the activity's field declarations, but every one of the seven
        // fields is set.
        target.mBack = Utils.a(source, R.id.filter_back, "field 'mBack'", ImageView.class);
        target.mTopRecycler = Utils.a(source, R.id.publish_top_image_container, "field 'mTopRecycler'", RecyclerView.class);
        target.mBottomRecycler = Utils.a(source, R.id.publish_bottom_image_container, "field 'mBottomRecycler'", RecyclerView.class);
        target.mPublishTitle = Utils.a(source, R.id.publish_indicator_title, "field 'mPublishTitle'", TextView.class);
        target.mNextStep = Utils.a(source, R.id.publish_next_step, "field 'mNextStep'", TextView.class);
        target.mFilterLoading = Utils.a(source, R.id.publish_filter_loading, "field 'mFilterLoading'", ProgressBar.class);
        target.mPreviewLoading = Utils.a(source, R.id.publish_preview_loading, "field 'mPreviewLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTopRecycler = null;
        target.mBottomRecycler = null;
        target.mPublishTitle = null;
        target.mNextStep = null;
        target.mFilterLoading = null;
        target.mPreviewLoading = null;

        this.target = null;
    }
}
