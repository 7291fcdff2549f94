package com.talrato.illustration.publishlib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The colour matrices (4x5, as android.graphics.ColorMatrix takes them) of the publish filters.
 * Filter index 0 is the original and has no matrix; 1..7 follow the order of FilterLoadTask.
 */
public class FilterMatrixUtil {

    public static final float[] NOSTALGIA = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};

    public static final float[] FILM = {
            1.2f, 0, 0, 0, -20,
            0, 1.2f, 0, 0, -20,
            0, 0, 1.2f, 0, -20,
            0, 0, 0, 1, 0};

    public static final float[] WINE_RED = {
            1.2f, 0, 0, 0, 20,
            0, 0.8f, 0, 0, 0,
            0, 0, 0.85f, 0, 0,
            0, 0, 0, 1, 0};

    public static final float[] DREAMY = {
            0.9f, 0, 0, 0, 40,
            0, 0.9f, 0, 0, 40,
            0, 0, 0.95f, 0, 50,
            0, 0, 0, 1, 0};

    public static final float[] RETRO = {
            0.5f, 0.4f, 0.1f, 0, 20,
            0.3f, 0.5f, 0.2f, 0, 10,
            0.2f, 0.3f, 0.4f, 0, 0,
            0, 0, 0, 1, 0};

    public static final float[] ROMANTIC = {
            1.1f, 0, 0, 0, 30,
            0, 0.95f, 0, 0, 10,
            0, 0, 1.05f, 0, 25,
            0, 0, 0, 1, 0};

    public static final float[] YELLOWED = {
            1, 0, 0, 0, 30,
            0, 1, 0, 0, 25,
            0, 0, 0.7f, 0, 0,
            0, 0, 0, 1, 0};

    private static final float[][] BY_INDEX = {null, NOSTALGIA, FILM, WINE_RED, DREAMY, RETRO, ROMANTIC, YELLOWED};

    /**
     * The matrix of a filter index; null for the original and for an unknown index.
     */
    public static float[] getColorMatrix(int index) {
        return index > 0 && index < BY_INDEX.length ? BY_INDEX[index] : null;
    }

    /**
     * A new bitmap of the source drawn through the matrix.
     */
    public static Bitmap applyMatrix(Bitmap source, float[] matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
