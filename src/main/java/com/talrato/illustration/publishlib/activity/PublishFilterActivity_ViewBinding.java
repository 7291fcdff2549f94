/*
 * Connects each of PublishFilterActivity's seven view fields to a view found by id under the given
 * root, and nulls them all when unbound.
 */
package com.talrato.illustration.publishlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class PublishFilterActivity_ViewBinding implements Unbinder {
    private PublishFilterActivity activity;

    public PublishFilterActivity_ViewBinding(PublishFilterActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType looks up the id and casts to the class; it throws, naming the
        // field from the description string, if the view is absent or of another type.
        activity.mBack = Utils.findRequiredViewAsType(view, R.id.filter_back, "field 'mBack'", ImageView.class);
        activity.mTopRecycler = Utils.findRequiredViewAsType(view, R.id.publish_top_image_container, "field 'mTopRecycler'", RecyclerView.class);
        activity.mBottomRecycler = Utils.findRequiredViewAsType(view, R.id.publish_bottom_image_container, "field 'mBottomRecycler'", RecyclerView.class);
        activity.mPublishTitle = Utils.findRequiredViewAsType(view, R.id.publish_indicator_title, "field 'mPublishTitle'", TextView.class);
        activity.mNextStep = Utils.findRequiredViewAsType(view, R.id.publish_next_step, "field 'mNextStep'", TextView.class);
        activity.mFilterLoading = Utils.findRequiredViewAsType(view, R.id.publish_filter_loading, "field 'mFilterLoading'", ProgressBar.class);
        activity.mPreviewLoading = Utils.findRequiredViewAsType(view, R.id.publish_preview_loading, "field 'mPreviewLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PublishFilterActivity activity = this.activity;
        // A second unbind finds activity already null and throws instead of silently passing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the activity reference before nulling its fields keeps the binding from holding
        // on to the activity or its views.
        this.activity = null;
        activity.mBack = null;
        activity.mTopRecycler = null;
        activity.mBottomRecycler = null;
        activity.mPublishTitle = null;
        activity.mNextStep = null;
        activity.mFilterLoading = null;
        activity.mPreviewLoading = null;
    }
}
