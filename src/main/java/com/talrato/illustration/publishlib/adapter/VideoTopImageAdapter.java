/*
 * Keeps its own copy of a list of Image items and loads each item's image URL with Glide into a
 * MusicTopImageHolder inflated from the video top-image layout; setImages replaces the list and
 * refreshes every item.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.publishlib.R;

import java.util.ArrayList;
import java.util.List;

public class VideoTopImageAdapter extends RecyclerView.Adapter<MusicTopImageHolder> {

    private Context context;

    private List<Image> images;

    public VideoTopImageAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
    }
    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(MusicTopImageHolder holder, int position) {
        Image image = images.get(position);
        Glide.with(context).load(image.getImage_url()).into(holder.image);
    }
    /**
     * The incoming list is copied into the adapter's own list, so later changes to the caller's
     * list show only after another setImages call.
     */
    public void setImages(List<Image> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }
    @Override
    public MusicTopImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicTopImageHolder(LayoutInflater.from(context).inflate(R.layout.video_item_top_image_layout, parent, false));
    }
}
