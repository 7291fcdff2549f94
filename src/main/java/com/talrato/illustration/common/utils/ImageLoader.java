/*
 * Static helpers that load a URL into an ImageView with Glide; they differ only in placeholder,
 * animation and transformation. Every method except loadRoundedCorners first passes the URL
 * through addWebpSuffix, so those requests ask the server for a WebP version.
 */
package com.talrato.illustration.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.utils.DisplayUtil;

public class ImageLoader {

    public static String addWebpSuffix(String url) {
        // The suffix is added only to non-empty URLs with no query string: a.jpg becomes
        // a.jpg?x-oss-process=image/format,webp, while a.jpg?v=1, null and empty strings are
        // returned unchanged.
        if (!TextUtils.isEmpty(url) && !url.contains("?")) {
            return url + "?x-oss-process=image/format,webp";
        }
        return url;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        url = addWebpSuffix(url);
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView,
            int placeholderId) {
        url = addWebpSuffix(url);
        // The same resource is shown while loading and on failure; dontAnimate makes the loaded
        // image replace it without a crossfade.
        Glide.with(context).load(url).placeholder(placeholderId)
                .error(placeholderId)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        url = addWebpSuffix(url);
        Glide.with(context).load(url).placeholder(R.mipmap.user_default_avatar)
                .error(R.mipmap.user_default_avatar)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadHomeImage(Context context, String url, ImageView imageView) {
        url = addWebpSuffix(url);
        Glide.with(context).load(url).placeholder(R.mipmap.iv_default_home)
                .error(R.mipmap.iv_default_home)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadCroppedImage(Context context, String url, ImageView imageView) {
        url = addWebpSuffix(url);
        Glide.with(context).load(url).placeholder(R.mipmap.iv_default_home)
                .error(R.mipmap.iv_default_home)
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(18)
                ))
                .into(imageView);
    }

    public static void loadRoundedCorners(Context context, String url, ImageView imageView) {
        // Unlike the other loaders, this one passes the URL through without the WebP suffix.
        Glide.with(context).load(url).placeholder(R.mipmap.iv_default_home)
                .error(R.mipmap.iv_default_home)
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(DisplayUtil.dp2px(context, 5.0F))
                ))
                .into(imageView);
    }

}
