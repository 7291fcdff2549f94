/*
 * Loads each image path as a bitmap with Glide into an item image view and tints it through a
 * shared color matrix. The matrix starts as the identity matrix, which leaves colors unchanged.
 * setColorMatrix replaces it, and a null matrix clears any filter. setColorMatrix does not notify
 * the RecyclerView, so a new matrix reaches only items bound afterwards, for example after a later
 * setImages call.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrato.illustration.publishlib.R;

import java.util.ArrayList;
import java.util.List;

public class PublishTopImageAdapter extends RecyclerView.Adapter<PublishTopImageHolder> {

    private Context context;

    private List<String> images;

    private float[] colorMatrix = new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0};

    public PublishTopImageAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(final PublishTopImageHolder holder, int position) {
        // onResourceReady is overridden so the filter is applied right after the bitmap is set. It
        // uses whatever matrix the field holds when loading finishes, not the one it held at bind
        // time.
        Glide.with(context)
                .asBitmap()
                .load(images.get(position))
                .into(new BitmapImageViewTarget(holder.image) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        holder.image.setImageBitmap(bitmap);
                        if (colorMatrix != null) {
                            if (colorMatrix != null && colorMatrix.length > 0) {
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                                holder.image.setColorFilter(filter);
                            }
                        } else {
                            holder.image.clearColorFilter();
                        }
                    }
                });

    }
    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void setColorMatrix(float[] colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    @Override
    public PublishTopImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublishTopImageHolder(LayoutInflater.from(context).inflate(R.layout.publish_item_top_image_layout, parent, false));
    }
}
