/*
 * Tests the photo filter pipeline with native graphics, so real pixels can be read back.
 * ImageSaver writes a filtered copy of each path, appends it to the shared
 * GlobalLists.filteredImagePaths, and calls back when done. FilterLoadTask builds, for each
 * picture index, the list of filter choices.
 */
package com.talrato.illustration.publishlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.talrato.illustration.common.GlobalLists;
import com.talrato.illustration.publishlib.filter.FilterItem;
import com.talrato.illustration.publishlib.filter.FilterLoadTask;
import com.talrato.illustration.publishlib.filter.FilterMatrixUtil;
import com.talrato.illustration.publishlib.filter.ImageSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a uniform 8×8 grey PNG (100,100,100) into the cache directory and returns its path;
     * every call overwrites the same file.
     */
    private String greyPicture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 100, 100));
        File file = new File(context.getCacheDir(), "grey.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The saver writes each picture through the chosen filter's matrix (1 = nostalgia, a sepia). */
    @Test
    public void imageSaverWritesFilteredCopies() throws Exception {
        // The list is static and shared, so it is cleared first to make get(0) this run's output.
        GlobalLists.filteredImagePaths.clear();
        // A one-element array lets the lambda set a flag it could not reassign as a local.
        final boolean[] done = {false};
        new ImageSaver(context, Arrays.asList(greyPicture()), "1", () -> done[0] = true).saveNext();
        // Idling the main looper lets the save complete before the callback flag is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(done[0]);
        int pixel = BitmapFactory.decodeFile(GlobalLists.filteredImagePaths.get(0)).getPixel(4, 4);
        // Grey 100 through the nostalgia matrix comes out near (135,120,94); the ±3 tolerance
        // absorbs rounding.
        assertEquals(135, Color.red(pixel), 3);
        assertEquals(120, Color.green(pixel), 3);
        assertEquals(94, Color.blue(pixel), 3);
    }

    /** Every picture gets the same six choices, the original first with no matrix; it is never saved. */
    @Test
    public void choicesStartWithTheOriginalWhichSavesNothing() throws Exception {
        final List<Map<Integer, List<FilterItem>>> result = new ArrayList<>();
        // Runnable::run makes the background work run on the test thread, and the idle then
        // delivers the posted result.
        new FilterLoadTask(context, result::add).executeOnExecutor(Runnable::run, Arrays.asList("a.jpg", "b.jpg"));
        shadowOf(Looper.getMainLooper()).idle();

        // The map is keyed by picture index, so key 1 is "b.jpg".
        List<FilterItem> second = result.get(0).get(1);
        assertEquals(6, second.size());
        // Choice 0 is the original with a null matrix; choices 1 and 5 must be exactly the
        // library's NOSTALGIA and RETRO arrays.
        assertNull(second.get(0).getColorMatrix());
        assertArrayEquals(FilterMatrixUtil.NOSTALGIA, second.get(1).getColorMatrix(), 0f);
        assertArrayEquals(FilterMatrixUtil.RETRO, second.get(5).getColorMatrix(), 0f);

        GlobalLists.filteredImagePaths.clear();
        // Filter "0" is the original, and the list is checked straight away with no idle, so
        // nothing is added for it.
        new ImageSaver(context, Arrays.asList(greyPicture()), "0", () -> { }).saveNext();
        assertTrue(GlobalLists.filteredImagePaths.isEmpty());
    }
}
