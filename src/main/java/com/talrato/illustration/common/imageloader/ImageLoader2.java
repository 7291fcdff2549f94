/*
 * Contract for showing an ImageRequest in an ImageView, started either from a Context or from a
 * Fragment.
 */
package com.talrato.illustration.common.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface ImageLoader2 {
    void loadImage(Context context, ImageView imageView, ImageRequest request);

    void loadImage(Fragment fragment, ImageView imageView, ImageRequest request);
}
