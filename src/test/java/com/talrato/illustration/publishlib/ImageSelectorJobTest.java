/*
 * Runs ImageSelectorActivity against a fake media provider registered under the MediaStore
 * authority, so the screen's loader reads 31 canned pictures. One test picks through the grid past
 * the 30-picture cap and receives the chosen paths as a StringListHolder event on EventBus. The
 * other takes the screen through stop and restart, then counts the entries in the folder popup.
 */
package com.talrato.illustration.publishlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.common.event.StringListHolder;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.activity.ImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageSelectorJobTest {

    /** The phone's pictures: 31 of them, in two folders, newest first. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row fills the first three requested columns with path, file name and index, so
            // it relies on the loader asking for three columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < 31; i++) {
                // Positions 0–19 go to DCIM and 20–30 to Download, giving 20 and 11. Selection and
                // sort are ignored, so p0 always comes first.
                cursor.addRow(new Object[]{"/sdcard/" + (i < 20 ? "DCIM" : "Download") + "/p" + i + ".jpg", "p" + i + ".jpg", i});
            }
            return cursor;
        }

        /**
         * The provider only answers queries; every other operation does nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The screen's start: storage granted, the phone's pictures, the app's parts that it reaches. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the screen's permission check passes without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers Media under MediaStore.AUTHORITY so media queries from the screen reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        EaseConstants.getInstance().init(app);
        ARouter.init(app);
    }

    /** The picture grid once the loader has delivered the phone's pictures. */
    private static RecyclerView loadedGrid(ImageSelectorActivity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.rvImageList);
        // Polls up to 100 times with 20 ms sleeps and returns the grid even if it is still empty;
        // callers assert the count.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return grid;
    }

    /**
     * Filled by onPicked while this test instance is registered on EventBus.
     */
    private final List<List<String>> picked = new ArrayList<>();

    @Subscribe
    public void onPicked(StringListHolder holder) {
        picked.add(holder.getItems());
    }

    /** Pictures load by folder; at most 30 can be picked; confirming in "edit" hands the paths back. */
    @Test
    public void pickUpToThirtyAndHandThemBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registering before the screen is built ensures the confirm event is not missed; the
        // unregister at the end runs only if every assertion passes.
        EventBus.getDefault().register(this);

        // The "edit" type is the mode in which confirming posts the paths as an event.
        Intent intent = new Intent(app, ImageSelectorActivity.class).putExtra("type", "edit");
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
        RecyclerView grid = loadedGrid(activity);
        // All 31 pictures, from both folders, show in the one grid.
        assertEquals(31, grid.getAdapter().getItemCount());

        grid.measure(0, 0);
        for (int i = 0; i < 31; i++) {
            // Holders are created and bound for every position, so each cell's check control can
            // be clicked without laying out the grid.
            RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(cell, i);
            cell.itemView.findViewById(R.id.ivPhotoCheaked).performClick();
        }
        // The 31st click exceeds the cap, so the last toast is the maxnum string formatted with
        // 30.
        assertEquals(String.format(app.getString(R.string.maxnum), 30), ShadowToast.getTextOfLatestToast());
        TextView confirm = activity.findViewById(R.id.btnConfirm);
        // The confirm label shows the picked count over the maximum.
        assertEquals("下一步(30/30)", confirm.getText().toString());

        confirm.performClick();
        assertEquals(30, picked.get(0).size());
        // Picks are handed back in the order they were made, so p0 is first.
        assertEquals("/sdcard/DCIM/p0.jpg", picked.get(0).get(0));
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    /** Leaving the screen and coming back still lists each folder once. */
    @Test
    public void foldersStayOnceAfterComingBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        ActivityController<ImageSelectorActivity> screen = Robolectric.buildActivity(ImageSelectorActivity.class,
                new Intent(app, ImageSelectorActivity.class)).setup();
        RecyclerView grid = loadedGrid(screen.get());
        // A full leave-and-return cycle, after which the loader may deliver its data again.
        screen.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();

        screen.get().findViewById(R.id.tvTitle).performClick();
        RecyclerView folders = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        // Two folders must yield three entries; a duplicated delivery would raise this count.
        assertEquals(3, folders.getAdapter().getItemCount());
    }
}
