/*
 * Applies one color filter to a list of image files and writes each result as a JPEG, one file at
 * a time, chaining the saves through a Handler. The caller starts the chain with saveNext, which
 * decodes the file at the current index, filters it and saves it. Each save attempt posts message
 * 1; the handler then advances index and either calls saveNext again or, once index equals the
 * list size, calls onAllSaved. Saved file paths are collected in GlobalLists.filteredImagePaths.
 */
package com.talrato.illustration.publishlib.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talrato.illustration.common.GlobalLists;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class ImageSaver {

    private Context context;
    private List<String> paths;
    private String filterType;
    private int index;
    private SaveCallback callback;
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the
     * ImageSaver, and every later saveNext runs on that thread. With three paths: save 0, message,
     * index 1, save 1, index 2, save 2, index 3 equals the size, onAllSaved.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                index++;
                if (index == paths.size()) {
                    callback.onAllSaved();
                } else if (index < paths.size()) {
                    saveNext();
                }
            }
        }
    };

    public interface SaveCallback {
        void onAllSaved();
    }

    public ImageSaver(Context context, List<String> paths, String filterType, SaveCallback callback) {
        this.context = context;
        this.paths = paths;
        this.filterType = filterType;
        this.callback = callback;
    }

    private synchronized void saveBitmap(Bitmap bitmap) {
        String path = Environment
                .getExternalStorageDirectory()
                .getAbsolutePath();

        File dirs = new File(path, "talrato_illustation");
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        // Files are named from the current time in milliseconds and placed in a folder under the
        // external storage root.
        String filename = Long.toString(System.currentTimeMillis()) + ".jpg";
        File file = new File(dirs, filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // Each saved file's absolute path is appended to GlobalLists.filteredImagePaths in save order.
            GlobalLists.filteredImagePaths.add(file.getAbsolutePath());
            Log.d("111", "saveSuccess");
            Message message = Message.obtain();
            message.what = 1;
            // The message is sent here after a successful write. On an IOException the catch sends
            // it instead, so the chain skips that file and goes on.
            handler.sendMessage(message);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveNext() {
        // A null list makes saveNext do nothing, so no message is posted and onAllSaved is not
        // called.
        if (paths == null) {
            return;
        }
        Log.d("111", "mINdex:" + index);
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(index));
        // filterType must hold a decimal integer because it is parsed on every call; a non-numeric
        // value throws NumberFormatException.
        float[] colorMatrix = FilterMatrixUtil.getColorMatrix(Integer.parseInt(filterType));
        // When no matrix comes back, nothing is saved and no message is posted, so the chain stops
        // at this index without reaching onAllSaved.
        if (colorMatrix != null && colorMatrix.length > 0) {
            Bitmap bitmap1 = FilterMatrixUtil.applyMatrix(bitmap, colorMatrix);
            saveBitmap(bitmap1);
        }
    }
}
