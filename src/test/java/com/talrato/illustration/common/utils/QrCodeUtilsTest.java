/*
 * Checks QrCodeUtils.createQrCode on a 200×200 request. The bitmap must have the asked width and
 * hold both black and non-black pixels, while empty content or a negative width returns null.
 */
package com.talrato.illustration.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The share poster's QR code (VideoShareDialog, ShareImageHelper). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QrCodeUtilsTest {

    @Test
    public void drawsTheCodeInBothColoursAtTheAskedSize() {
        Bitmap qr = QrCodeUtils.createQrCode("http://127.0.0.1/share?pid=1", 200, 200,
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE, null, 0.2f, null);
        assertEquals(200, qr.getWidth());
        int[] px = new int[200 * 200];
        // Reads all 40,000 pixels row by row, with a stride of 200.
        qr.getPixels(px, 0, 200, 0, 0, 200, 200);
        int black = 0;
        for (int p : px) if (p == Color.BLACK) black++;
        // Some black but not all black: a bitmap of one colour fails one of these two checks.
        assertNotEquals(0, black);
        assertNotEquals(px.length, black);
    }

    @Test
    public void emptyContentOrNegativeSizeGivesNothing() {
        // Each call differs from the working one in a single argument, so the null comes from that
        // argument.
        assertNull(QrCodeUtils.createQrCode("", 200, 200, "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE, null, 0.2f, null));
        assertNull(QrCodeUtils.createQrCode("x", -1, 200, "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE, null, 0.2f, null));
    }
}
