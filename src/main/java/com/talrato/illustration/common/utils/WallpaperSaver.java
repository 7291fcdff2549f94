/*
 * Downloads an image URL, crops it to the screen size and saves it as a JPEG in the DCIM/Camera
 * folder of external storage, then reports the outcome. saveWallpaper stores the context and URL
 * in static fields, shows a progress dialog and starts a thread that runs downloadTask. That task
 * calls saveToGallery and posts to resultHandler, which shows a toast, opens the saved file and
 * dismisses the dialog. Every call shares the static fields, so they hold the state of the most
 * recent save.
 */
package com.talrato.illustration.common.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrato.illustration.common.imageviewer.ImageViewerUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 保存图片的工具
 */
public class WallpaperSaver {

  // 存储上下文对象
  private static Context appContext;
  // 将要设置的壁纸图片
  private static Bitmap wallpaper;
  // 设置结果提示信息
  private static String resultMessage = "失败";
  // 设置壁纸的URL
  private static String wallpaperUrl;
  // 设置壁纸进度提示
  private static ProgressDialog progressDialog;
  // 保存后壁纸的路径
  private static String savedPath;

  public static void saveWallpaper(Context context, String url) {
    appContext = context;
    wallpaperUrl = url;

    // The dialog is indeterminate and stays up until resultHandler dismisses it after the
    // background task finishes.
    progressDialog = ProgressDialog.show(appContext, "设置壁纸", "壁纸正在保存中，请稍等...", true);
    // 新开一个线程执行下载图片的任务
    Thread thread = new Thread(downloadTask);
    thread.start();

  }

  // 保存壁纸的方法
  private static Runnable downloadTask =new Runnable() {
    @Override
    public void run() {
      savedPath = null;
      try {
        if (!TextUtils.isEmpty(wallpaperUrl)){
          // 初始化联网的URL
          URL url = new URL(wallpaperUrl);
          InputStream is = url.openStream();
          try {
            Bitmap bmp=BitmapFactory.decodeStream(is);
            wallpaper = ImageUtils.centerCropBitmap(bmp,CommonUtils.getScreenWidth(),CommonUtils.getScreenHeight());
          } finally {
            // Closing in finally releases the network stream even when decoding or cropping
            // throws.
            is.close();
          }
        }
        // On any exception, resultMessage reports the failure.
        saveToGallery(wallpaper);
        // 提示设置成功
        resultMessage = "壁纸保存成功";
      } catch (IOException e) {
        // 提示设置失败
        resultMessage = "壁纸保存失败！";
        e.printStackTrace();
        Log.e("壁纸设置失败", e.getMessage());
      }catch(Exception ee){
        resultMessage = "壁纸保存失败！";
        ee.printStackTrace();
      }
      // 通知handler进行Toast提示
      resultHandler.sendMessage(resultHandler.obtainMessage());
    }
  };

  // 设置完成后提示的Handler
  private static Handler resultHandler = new Handler() {
    // 重写线程处理函数
    @Override
    public void handleMessage(Message msg) {
      Toast.makeText(appContext, resultMessage, Toast.LENGTH_SHORT).show();
      // savedPath is cleared when a save starts and only set by a successful save.
      if (savedPath != null) {
        // The authority string must match the app's FileProvider declaration for the URI to
        // resolve.
        ImageViewerUtils.openImage(appContext, savedPath, "com.talrato.illustration.wallpaper_provider");
      }
      progressDialog.dismiss();
    }
  };

  public static void saveToGallery(Bitmap bitmap) throws IOException {

    // This creates the DCIM/Camera folder if it does not exist yet.
    File appDir1 = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
    if (!appDir1.exists()) {
      appDir1.mkdirs();
    }
    // A random UUID name keeps each save from overwriting an earlier file.
    String fileName = UUID.randomUUID().toString()+ ".jpg";
    File file1 = new File(Environment.getExternalStorageDirectory().getPath() +"/DCIM/Camera/"+ fileName);
    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file1));
    boolean written = false;
    try {
      // Quality 100 is the highest JPEG quality; the written flag lets finally delete a partial
      // file if compressing or flushing throws.
      bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
      outputStream.flush();
      written = true;
    } finally {
      outputStream.close();
      if (!written) {
        file1.delete();
      }
    }

    //更新媒体库
    Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    intent1.setData(Uri.fromFile(file1));
    // The media-scan broadcast makes the new file visible to gallery apps; savedPath is assigned
    // last, so an earlier exception leaves it null and nothing is opened.
    appContext.sendBroadcast(intent1);
    savedPath= file1.getAbsolutePath();
  }

}
