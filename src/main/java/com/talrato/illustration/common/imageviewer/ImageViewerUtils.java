package com.talrato.illustration.common.imageviewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talrato.illustration.common.utils.FileUriUtils;

/**
 * Hands a saved picture to the apps that can use it, e.g. to set it as the wallpaper.
 */
public class ImageViewerUtils {

    /**
     * Opens the "set as" chooser for the image at path, shared through the FileProvider of
     * authority. Nothing opens without a path.
     */
    public static void openImage(Context context, String path, String authority) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri = FileUriUtils.getUriForFile(context, path, authority);
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("mimeType", "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "设置为");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
