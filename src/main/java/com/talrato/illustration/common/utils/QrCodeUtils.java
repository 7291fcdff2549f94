/*
 * Renders a QR code as an ARGB bitmap through ZXing's QRCodeWriter. Each dark module takes either
 * a fixed colour or the matching pixel of a "floor" image scaled to the output size, and each
 * light module takes the background colour. An optional logo is then drawn centred on top. Empty
 * content, negative sizes and encoding failures return null.
 */
package com.talrato.illustration.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * 生成二维码(可带logo和底层图)
     *
     * @param content           二维码数据
     * @param width             宽度
     * @param height            高度
     * @param characterSet      字符集
     * @param errorCorrection   容错率
     * @param margin            边框
     * @param colorBlack        二维码前景颜色
     * @param colorWhite        二维码背景颜色
     * @param logoBitmap        中间logo图, 为空则不添加
     * @param ratio             logo占二维码的比率--0-1--超出范围时取0.2
     * @param floorBitmap       底层图，前景像素取自该图，为空则使用前景颜色
     * @return  返回图片，如果生成失败 返回null
     */
    public static Bitmap createQrCode(String content, int width, int height,
                                      String characterSet, String errorCorrection, String margin,
                                      int colorBlack, int colorWhite, Bitmap logoBitmap,
                                      float ratio, Bitmap floorBitmap){

        if (TextUtils.isEmpty(content)){
            return null;
        }

        // Only negative sizes are rejected here.
        if (width < 0 || height < 0){
            return null;
        }

        try {
            // Character set, error correction and margin are passed to ZXing as String hint
            // values, and only when non-empty, so omitted ones keep ZXing's defaults.
            Hashtable<EncodeHintType,String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)){
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }

            if (!TextUtils.isEmpty(errorCorrection)){
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }

            if (!TextUtils.isEmpty(margin)){
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // The matrix comes back at the requested width and height, so it lines up one-to-one
            // with the pixel array below.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, width, height, hints);
            Bitmap bitmap = null;
            if (floorBitmap != null) {
                // The floor image is scaled to exactly width by height so that getPixel(x, y)
                // stays inside it for every module.
                bitmap = Bitmap.createScaledBitmap(floorBitmap, width, height, false);
            }

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        if (bitmap != null) {
                            // Pixels are row-major: with width 200, (x=3, y=2) goes to index 2 ×
                            // 200 + 3 = 403.
                            pixels[y * width + x] = bitmap.getPixel(x, y);
                        } else {
                            pixels[y * width + x] = colorBlack;
                        }
                    } else {
                        pixels[y * width + x] = colorWhite;
                    }
                }
            }
            Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The logo is overlaid only after the code pixels are fixed, so it covers whatever
            // modules lie under it.
            if (logoBitmap != null){
                qrCodeBitmap = overlayBitmap(qrCodeBitmap, logoBitmap, ratio);
            }
            return qrCodeBitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * 在图片中心绘制另一张按比率缩放的图片
     *
     * @param qrBitmap 底图
     * @param logoBitmap 要覆盖的图片
     * @param ratio 覆盖图占底图的比率--0-1
     * @return 添加后的图片
     */
    private static Bitmap overlayBitmap(Bitmap qrBitmap, Bitmap logoBitmap, float ratio) {
        // 图片为空判断
        if (qrBitmap == null) {
            return null;
        }

        if (logoBitmap == null) {
            return qrBitmap;
        }

        // 限制比率区间
        if (ratio < 0 || ratio > 1) {
            // Out-of-range ratios fall back to 0.2; 0 and 1 themselves are accepted.
            ratio = 0.2f;
        }

        // 计算图片宽高
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        // 新图片宽高与二维码相同
        int newBitmapWidth = qrBitmapWidth;
        int newBitmapHeight = qrBitmapHeight;

        Bitmap newBitmap = Bitmap.createBitmap(newBitmapWidth, newBitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas baseCanvas = new Canvas(newBitmap);
        // 绘制原始图到画布的左上角
        baseCanvas.drawBitmap(qrBitmap, 0, 0, null);

        // 需要求出logoBitmap占背景图片的比率(由于baseCanvas通过缩放，只能以图片中心为中心缩放，所以在绘制logoBitmap时，可以认为该图片是居中的)
        int cx = qrBitmapWidth / 2;
        int cy = qrBitmapHeight / 2;
        float xScale = qrBitmapWidth * ratio / logoBitmapWidth;
        float yScale = qrBitmapHeight * ratio / logoBitmapHeight;
        // Scaling the canvas about the centre lets the logo be drawn at its own size centred on
        // (cx, cy); the separate x and y scales make it cover ratio of each dimension without
        // keeping its aspect ratio.
        baseCanvas.scale(xScale, yScale, cx, cy);

        // E.g. a 400x400 code, a 100x50 logo and ratio 0.2 give scales 0.8 and 1.6; the logo drawn
        // at (150, 175) maps to an 80x80 square from (160, 160) to (240, 240).
        baseCanvas.drawBitmap(logoBitmap, cx - logoBitmapWidth / 2, cy - logoBitmapHeight / 2, null);
        return newBitmap;
    }


}
