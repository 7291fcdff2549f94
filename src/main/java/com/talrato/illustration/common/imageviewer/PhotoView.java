package com.talrato.illustration.common.imageviewer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image viewer's zoomable page image: the PhotoView library's view, with zoom turned on by
 * prepare() before an image is loaded into it.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare() {
        setZoomable(true);
    }
}
