/*
 * Holds a video row's container and prepare view, then looks up a thumbnail ImageView inside the
 * prepare view. The binding supplies the first two fields, and the constructor derives the third.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.videolib.component.PrepareView;
import com.talrato.illustration.home.R;

public class ProjectInfoVideoHolder extends RecyclerView.ViewHolder {

    public FrameLayout mVideoContainer;
    public PrepareView mPrepareView;
    public ImageView thumb;

    public ProjectInfoVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Must come after bind, which sets mPrepareView. Before that this line would throw
        // NullPointerException. thumb is searched only within the prepare view and is null if it
        // has no child with id thumb.
        thumb = (ImageView) mPrepareView.findViewById(R.id.thumb);
    }

}
