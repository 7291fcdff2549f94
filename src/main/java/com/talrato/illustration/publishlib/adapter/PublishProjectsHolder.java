/*
 * Holds the image, delete image and cover label of one project item. The fields are
 * package-private, so only code in this package reads them after ButterKnife.bind fills them.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PublishProjectsHolder extends RecyclerView.ViewHolder {

    ImageView image;
    ImageView deleteImage;

    TextView tvCover;

    public PublishProjectsHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
