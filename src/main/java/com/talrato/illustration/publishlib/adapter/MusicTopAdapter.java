/*
 * Shows a row of images loaded by URL with Glide, one per Image, with no tap handling. setImages
 * copies the given elements into the adapter's own list and redraws all rows, so later changes to
 * the caller's list show only after another setImages call.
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

public class MusicTopAdapter extends RecyclerView.Adapter<MusicTopImageHolder> {
    private Context context;
    private List<Image> images;

    public MusicTopAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(final MusicTopImageHolder holder, int position) {
        // The URL comes from getImage_url, and Glide loads it into the holder's image view.
        Glide.with(context).load(images.get(position).getImage_url()).into(holder.image);
    }

    public void setImages(List<Image> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public MusicTopImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicTopImageHolder(LayoutInflater.from(context).inflate(R.layout.music_item_top_image_layout
                , parent, false));
    }
}
