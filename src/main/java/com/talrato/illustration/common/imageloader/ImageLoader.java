package com.talrato.illustration.common.imageloader;

import android.content.Context;

/**
 * Holds the loader that the application sets at start-up; with() begins a request that into()
 * hands to it.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader2 imageLoader;

    public static ImageLoader getInstance() {
        return instance;
    }

    public void setImageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    public ImageRequest with(Context context) {
        return new ImageRequest(context);
    }
}
