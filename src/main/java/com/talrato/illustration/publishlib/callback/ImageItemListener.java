package com.talrato.illustration.publishlib.callback;

import com.talrato.illustration.publishlib.bean.LocalImage;

/**
 * Taps on a local image. onCheckChanged returns 1 when the check mark is to be redrawn.
 */
public interface ImageItemListener {

    int onCheckChanged(int position, LocalImage image);

    void onItemClick(int position, LocalImage image);
}
