/*
 * A Glide bitmap transformation that blurs an image cheaply by shrinking it first. transform draws
 * the source onto a bitmap sampleSize times smaller, then blurs that copy with RenderScript. It
 * uses FastBlur instead when RenderScript throws or the API level is below 18. The returned bitmap
 * keeps the reduced size, and outWidth and outHeight are not used.
 */
package com.talrato.illustration.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图片模糊
 */
public class BlurTransformation extends BitmapTransformation {

  private static String charsetName = "UTF-8";
  private static Charset charset = Charset.forName(BlurTransformation.charsetName);
  private static final byte[] idBytes =
      ("com.sample.glidetest.BlurTransformation").getBytes(charset);
  private BitmapPool bitmapPool;
  private int radius;
  private int sampleSize;
  private Context appContext;

  /**
   * @param radius 模糊范围
   * @param sample 缩小倍数
   */
  public BlurTransformation(Context context, int radius, int sample) {
    this(context, Glide.get(context).getBitmapPool(), radius, sample);
  }

  public BlurTransformation(
      Context context, BitmapPool pool, int radius, int sample) {
    // Keeps the application context rather than the passed one, so the passed activity is not held
    // by this object.
    this.appContext = context.getApplicationContext();
    this.bitmapPool = pool;
    this.radius = radius;
    this.sampleSize = sample;
  }

  @Override
  protected Bitmap transform(
      BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
    int width = source.getWidth();
    int height = source.getHeight();
    // Integer division: a 1080x1920 source with sample 4 becomes 270x480.
    int scaledWidth = width / sampleSize;
    int scaledHeight = height / sampleSize;

    Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(bitmap);
    // Scaling the canvas by 1/sample lets the full-size source be drawn at the origin and land
    // exactly inside the smaller bitmap; the filter flag smooths the downscale.
    canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);
    Paint paint = new Paint();
    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
    canvas.drawBitmap(source, 0, 0, paint);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      try {
        // RenderScript errors raise RSRuntimeException, which falls back to the pure Java blur.
        jp.wasabeef.glide.transformations.internal.RSBlur.blur(appContext, bitmap, radius);
      } catch (RSRuntimeException e) {
        bitmap = jp.wasabeef.glide.transformations.internal.FastBlur.blur(bitmap, radius, true);
      }
    } else {
      bitmap = jp.wasabeef.glide.transformations.internal.FastBlur.blur(bitmap, radius, true);
    }

    return bitmap;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Glide mixes these fixed bytes into the disk-cache key of results produced by this
    // transformation.
    messageDigest.update(idBytes);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BlurTransformation;
  }

  @Override
  public int hashCode() {
    return ("com.sample.glidetest.BlurTransformation").hashCode();
  }
}
