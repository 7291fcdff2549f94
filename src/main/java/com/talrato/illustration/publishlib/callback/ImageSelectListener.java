package com.talrato.illustration.publishlib.callback;

import com.talrato.illustration.common.bean.Image;

/**
 * Taps on a picture of the user's. onItemCheck returns 1 when the check mark is to be redrawn.
 */
public interface ImageSelectListener {

    int onItemCheck(int position, Image image);

    void onItemClick(int position, Image image);
}
