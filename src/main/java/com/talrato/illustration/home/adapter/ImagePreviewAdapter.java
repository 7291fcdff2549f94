/*
 * Pages a list of images in a ViewPager, building one ImageView per page on demand and loading its
 * URL with Glide. setImages swaps in a new list. Because getItemPosition always answers
 * POSITION_NONE, the pager then drops every current page and builds it again. Taps on any page go
 * to the single listener, if one is set.
 */
package com.talrato.illustration.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of images, one per Image; a tap on a page reports onPhotoClick.
 */
public class ImagePreviewAdapter extends PagerAdapter {
    private Activity activity;
    /**
     * The adapter's own list, filled by copying in setImages, so later changes to the caller's
     * list do not reach the pager.
     */
    private List<Image> images = new ArrayList<>();
    private OnPhotoClickListener listener;

    public ImagePreviewAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setImages(List<Image> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, the pager would go on showing the old pages after setImages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoClick();
                }
            }
        });
        Glide.with(activity).load(images.get(position).getImage_url()).into(imageView);
        // The view is both added to the container and returned as the page's key. isViewFromObject
        // compares against it, and destroyItem removes it.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPhotoClickListener {
        void onPhotoClick();
    }
}
