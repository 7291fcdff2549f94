/*
 * Lists filter previews: each FilterItem's picture loads as a bitmap, the item's color matrix is
 * applied to it as a ColorMatrixColorFilter, and the item's name is shown beneath. Taps report the
 * row's layout position to OnBottomClickListener. setItems copies the given items into the
 * adapter's own list and redraws all rows.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class PublishBottomAdapter extends RecyclerView.Adapter<PublishBottomImageHolder> {
    private Context context;
    private List<FilterItem> items;
    private OnBottomClickListener clickListener;

    public PublishBottomAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final PublishBottomImageHolder holder, int position) {
        final FilterItem item = items.get(position);
        // A BitmapImageViewTarget subclass applies the filter as soon as the bitmap arrives; the
        // override sets the bitmap itself instead of calling the parent.
        Glide.with(context).asBitmap().load(item.getPath()).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(holder.image) {

            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                holder.image.setImageBitmap(resource);
                float[] matrix = item.getColorMatrix();
                // A null or empty matrix clears the filter, so a reused holder does not keep the
                // previous item's tint. A non-empty array is read as a 4x5 color matrix of 20
                // values.
                if (matrix != null && matrix.length > 0) {
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    holder.image.setColorFilter(filter);
                } else {
                    holder.image.clearColorFilter();
                }
            }
        });
        holder.desc.setText(item.getName());
        holder.mBottomContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time so the reported position matches the current layout.
                int position = holder.getLayoutPosition();
                // clickListener is called without a null check, so setClickListener must run
                // before the first tap.
                clickListener.onItemClick(position, holder.mBottomContainer);
            }
        });
    }

    public void setClickListener(OnBottomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only the elements are copied, so later changes to the caller's list appear after another
     * setItems call.
     */
    public void setItems(List<FilterItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public PublishBottomImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublishBottomImageHolder(LayoutInflater.from(context).inflate(R.layout.publish_item_bottom_image_layout
                , parent, false));
    }

    public interface OnBottomClickListener {

        void onItemClick(int position, View view);
    }
}
