/*
 * Turns an ImageRequest into a Glide load and shows the result in an ImageView. One overload is
 * bound to a Context and the other to a Fragment. Each overload copies the request's placeholder,
 * error image, animation, crop, memory-cache, cross-fade and size settings onto the Glide builder,
 * then starts the load with into(). The two overloads differ only in the Glide scope and in the
 * disk cache strategy they set.
 */
package com.talrato.illustration.common.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageLoader implements ImageLoader2 {
    @Override
    public void loadImage(Context context, ImageView imageView, ImageRequest request) {
        // Glide.with(context) ties the load to that context's scope, while the Fragment overload
        // below ties it to the fragment's lifecycle.
        RequestBuilder<Drawable> glideRequest = Glide.with(context).load(request.getUrl());
        if (request.getPlaceholderRes() != null) {
            glideRequest.placeholder(request.getPlaceholderRes());
        }
        if (request.getErrorRes() != null) {
            glideRequest.error(request.getErrorRes());
        }
        if (!request.isAnimate()) {
            glideRequest.dontAnimate();
        }
        if (request.isCenterCrop()) {
            glideRequest.centerCrop();
        }
        if (request.isNoCache()) {
            glideRequest.skipMemoryCache(true);
        }
        if (request.isCrossFade()) {
            glideRequest.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        }
        // The size is overridden only when both sides are positive, so ImageRequest's default of 0
        // by 0 lets Glide size the image from the view.
        if (request.getWidth() > 0 && request.getHeight() > 0) {
            glideRequest.override(request.getWidth(), request.getHeight());
        }
        // RESOURCE keeps only the decoded, transformed result on disk; the Fragment overload uses
        // ALL, which also keeps the original data.
        glideRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Without center crop, the image is scaled to fit inside the view.
        if (!request.isCenterCrop()) {
            glideRequest.fitCenter();
        }
        glideRequest.into(imageView);
    }

    @Override
    public void loadImage(Fragment fragment, ImageView imageView, ImageRequest request) {
        RequestBuilder<Drawable> glideRequest = Glide.with(fragment).load(request.getUrl());
        if (request.getPlaceholderRes() != null) {
            glideRequest.placeholder(request.getPlaceholderRes());
        }
        if (request.getErrorRes() != null) {
            glideRequest.error(request.getErrorRes());
        }
        if (!request.isAnimate()) {
            glideRequest.dontAnimate();
        }
        if (request.isCenterCrop()) {
            glideRequest.centerCrop();
        }
        if (request.isNoCache()) {
            glideRequest.skipMemoryCache(true);
        }
        if (request.isCrossFade()) {
            glideRequest.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        }
        if (request.getWidth() > 0 && request.getHeight() > 0) {
            glideRequest.override(request.getWidth(), request.getHeight());
        }
        glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (!request.isCenterCrop()) {
            glideRequest.fitCenter();
        }
        glideRequest.into(imageView);
    }
}
