/*
 * Bitmap helpers for centre-cropping to a target size, decoding files and reading their bounds,
 * resolving file and content URIs to paths, and saving a JPEG under external storage.
 * centerCropBitmap scales by the factor that makes the source cover the target in both directions,
 * then cuts the centred region. saveBitmapToGallery writes the file, asks the media scanner to
 * pick it up and recycles the bitmap it was given, so callers must not use that bitmap after a
 * successful save. getImageSize reads only the header bounds without allocating pixels.
 */
package com.talrato.illustration.common.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.talrato.illustration.easeui.EaseConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 居中裁剪图片
     *
     * @param bitmap
     *            原图
     * @param destWidth
     *            目标宽度
     * @param destHeight
     *            目标高度
     * @return 返回显示图片
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, float destWidth,
                                          float destHeight) {
        // 原图的宽度和高度
        float photoWidth = bitmap.getWidth();
        float photoHeight = bitmap.getHeight();
        float originWidth = 0, originHeight = 0;
        float photoProportion = photoWidth / photoHeight;
        float destProportion = destWidth / destHeight;
        float mScale = 1;
        Matrix matrix = new Matrix();
        // A source that is relatively narrower than the target is fitted by width and trimmed top
        // and bottom; otherwise it is fitted by height and trimmed left and right. E.g. a 400x200
        // source into 100x100 gives mScale 0.5 and a scaled overhang of (200 − 100) / 2 = 50,
        // which is 100 source pixels per side.
        if (photoProportion <= destProportion) {
            mScale = destWidth / photoWidth;
            originHeight = (photoHeight * mScale - destHeight) / 2;
            // The offset is divided by mScale to express it in source pixels, because createBitmap
            // takes its region in source coordinates before the matrix is applied.
            originHeight = originHeight / mScale;
        } else {

            mScale = destHeight / photoHeight;
            originWidth = (photoWidth * mScale - destWidth) / 2;
            originWidth = originWidth / mScale;
        }

        matrix.postScale(mScale / 1, mScale / 1);

        // The region starts at the offset and leaves the same margin before the source's far edge.
        photoWidth = photoWidth - 2 * originWidth;
        // In the 400x200 example the region becomes 200x200 at x = 100, and scaling by 0.5 yields
        // exactly 100x100.
        photoHeight = photoHeight - 2 * originHeight;

        Bitmap bmResult = null;
        // A non-positive region leaves the result null.
        if (photoWidth > 0 && photoHeight > 0 && bitmap != null) {
            try {
                bmResult = Bitmap.createBitmap(bitmap, (int) Math.abs(originWidth),
                        (int) Math.abs(originHeight), (int) Math.abs(photoWidth),
                        (int) Math.abs(photoHeight), matrix, false);
            } catch (Exception e) {
                e.printStackTrace();
                // If createBitmap rejects the region, the uncropped source is returned instead.
                bmResult = bitmap;
            }
        }
        return bmResult;
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static String getPathFromUri(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        String filePath = null;
        String uriScheme = uri.getScheme();
        // A missing scheme or a file scheme is treated as a plain path; any scheme other than file
        // or content returns null.
        if (uriScheme == null || "file".equalsIgnoreCase(uriScheme)) {
            filePath = uri.getPath();
        } else if ("content".equalsIgnoreCase(uriScheme)) {
            // For content URIs, the path comes from the DATA column of the first row; a null
            // cursor, an empty result or a missing column leaves the result null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[] { MediaStore.Images.ImageColumns.DATA }, null,
                    null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Synchronized on the class, so concurrent saves run one at a time; on any write failure the
     * returned path is "".
     */
    public synchronized static String saveBitmapToGallery(Bitmap bitmap) {
        String path = "";
        File appDir = Environment.getExternalStorageDirectory();
        String absolutePath = appDir.getAbsolutePath();
        // 创建图片属于我们应用文件夹
        File file = new File(absolutePath, "talrato_illustation");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // would target the same file.
        String fileName = Long.toString(System.currentTimeMillis()) + ".jpg";
        File dest = new File(file, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            // 写入文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            // 通知媒体库扫描新文件
            EaseConstants.AppContext.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(new File(dest.getPath()))));
            Log.d("111", "saveSuccess");
            // The bitmap is recycled only after compression succeeds, so ownership passes here on
            // success.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            path = dest.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * Returns {width, height} read with inJustDecodeBounds, which fills the out fields without
     * decoding pixels and without throwing on a bad file.
     */
    public static int[] getImageSize(String imagePath) {
        int[] res = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int width = options.outWidth;
        int height = options.outHeight;
        res[0] = width;
        res[1] = height;

        return res;
    }

}
