/*
 * Shows the paths from MusicSelection.selectedImages in a three-column vertical staggered grid and
 * lets them be reordered by touch. initView binds views and calls initData, which copies the paths
 * into imagePaths and builds the grid in setupRecycler. The same imagePaths list is handed to both
 * ImageSelectAdapter and DragCallback, so both work on one list. The PublishView callbacks and the
 * drag listener methods have empty bodies.
 */
package com.talrato.illustration.publishlib.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.publishlib.MusicSelection;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.activity.drag.DragCallback;
import com.talrato.illustration.publishlib.activity.drag.ImageSelectAdapter;
import com.talrato.illustration.publishlib.activity.drag.ItemDragCallback;
import com.talrato.illustration.publishlib.mvp.view.PublishView;
import com.talrato.illustration.publishlib.bean.OssTokenBean;
import com.talrato.illustration.publishlib.bean.TagBean;

import java.util.ArrayList;

public class TestActivity extends BKBaseFragmentActivity implements PublishView{


    private RecyclerView imageRecycler;
    private ArrayList<String> imagePaths;
    private ItemTouchHelper itemTouchHelper;
    private ImageSelectAdapter imageAdapter;

    /**
     * Public so that TestActivity$$ARouter$$Autowired can write them from intent extras.
     */
    public String template;
    public String latestPosition;

    private void initData() {
        imagePaths = new ArrayList<>();
        imagePaths.clear();
        ArrayList<String> list = MusicSelection.selectedImages;
        // ArrayList.addAll throws NullPointerException if selectedImages is null.
        imagePaths.addAll(list);

        imageRecycler = (RecyclerView) findViewById(R.id.rcv_img);
        setupRecycler();
    }

    private void setupRecycler() {
        imageAdapter = new ImageSelectAdapter(this, imagePaths);
        imageRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        imageRecycler.setAdapter(imageAdapter);
        DragCallback dragCallback = new DragCallback(imageAdapter, imagePaths, null);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(imageRecycler);


        // Registered on imageRecycler through imageRecycler.a below; taps do nothing, and only
        // long presses act.
        ItemDragCallback listener = new ItemDragCallback(imageRecycler) {
            @Override public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override public void onItemLongClick(RecyclerView.ViewHolder vh) {
                int position = vh.d();
                // The last position is excluded: when it equals imagePaths.size() - 1, the method
                // returns before itemTouchHelper.b is reached. For example, with four paths a long
                // press at 3 does nothing, while 0 to 2 go through; with an empty list the bound
                // is -1.
                if (position == imagePaths.size()-1) return;
                itemTouchHelper.b(vh);
            }
        };
        imageRecycler.a(listener);

        dragCallback.setDragCallbackListener(new DragCallback.DragCallbackListener() {
            @Override public void onDragStart() {
            }
            @Override public void onDragEnabledChanged(boolean enabled) {
            }

            @Override public void onSwipeEnabledChanged(boolean enabled) {
            }
        });
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_post_images1;
    }

    @Override protected View getLayoutView() {
        return null;
    }

    @Override protected void initView() {
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onOssTokenLoaded(OssTokenBean body) {

    }

    @Override
    public void onTagLoaded(TagBean body) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override protected void onResume() {
        super.onResume();
    }
}
