package com.talrato.illustration.publishlib.callback;

import java.io.File;

/**
 * What the image selectors report about the picking: preview paging, camera shots and the
 * selection.
 */
public interface Callback {

    void onPreviewChanged(int current, int total, boolean show);

    void onCameraShot(File imageFile);

    void onSingleImageSelected(String path);

    void onImageSelected(String path);

    void onImageUnselected(String path);
}
