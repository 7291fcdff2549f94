/*
 * Collects the settings for one image load through chained calls. When into() is called, it hands
 * itself to the loader returned by ImageLoader.getInstance().getImageLoader(). Unset fields keep
 * their defaults: no placeholder or error image, a size of 0 by 0, memory cache on, animation on,
 * no center crop and no cross-fade.
 */
package com.talrato.illustration.common.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class ImageRequest {
    private Context context;
    private Fragment fragment;
    private String url;
    private Integer placeholderRes = null, errorRes = null;
    private int width;
    private int height;
    private boolean noCache = false;
    private boolean animate = true;
    private boolean centerCrop = false;
    private boolean crossFade = false;

    public ImageRequest(Context context) {
        if (fragment != null) {
            throw new IllegalStateException("The ImageLoader had set fragment");
        }
        this.context = context;
    }

    /**
     * Passing null clears the placeholder, and the loader then sets none.
     */
    public ImageRequest placeholder(Integer placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ImageRequest load(String url) {
        this.url = url;
        return this;
    }

    public Integer getErrorRes() {
        return errorRes;
    }

    /**
     * Context wins when it is set; if both context and fragment are null, the call returns without
     * loading anything.
     */
    public void into(ImageView imageView) {
        if (context != null) {
            ImageLoader.getInstance().getImageLoader().loadImage(context, imageView, this);
        } else if (fragment != null) {
            ImageLoader.getInstance().getImageLoader().loadImage(fragment, imageView, this);
        }
    }

    public Integer getPlaceholderRes() {
        return placeholderRes;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAnimate() {
        return animate;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public boolean isCrossFade() {
        return crossFade;
    }
}
