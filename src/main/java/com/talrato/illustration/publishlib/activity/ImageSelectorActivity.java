/*
 * Lets the user pick up to 30 local images. Images are shown in a three-column grid, can be
 * filtered by folder through a popup, and can be viewed in a full-screen pager preview. After the
 * read and write storage permissions are granted, a cursor loader queries the media store, and
 * onLoadFinished fills mLocalImageList and imageFolders. Taps in both the grid and the preview go
 * through toggleSelection, which changes the shared mChoiceImageList. The activity is its own
 * Callback, so the onImageSelected and onImageUnselected callbacks refresh the grid and the
 * confirm button label. On confirm, the selection is either routed to the publish screen or posted
 * on the EventBus, depending on mType, and the activity finishes.
 */
package com.talrato.illustration.publishlib.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.event.StringListHolder;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.widget.CustomPopup;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.adapter.FolderAdapter;
import com.talrato.illustration.publishlib.adapter.LocalImageAdapter;
import com.talrato.illustration.publishlib.adapter.LocalImagePagerAdapter;
import com.talrato.illustration.publishlib.bean.Folder;
import com.talrato.illustration.publishlib.bean.LocalImage;
import com.talrato.illustration.publishlib.callback.Callback;
import com.talrato.illustration.publishlib.callback.FolderItemListener;
import com.talrato.illustration.publishlib.callback.ImageItemListener;
import com.talrato.illustration.publishlib.config.ListConfig;
import com.talrato.illustration.common.view.CustomViewPager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @function 选择相册图片
 */
@Route(path = "/publishlib/imageselector")
public class ImageSelectorActivity extends BKBaseFragmentActivity implements View.OnClickListener, Callback, ViewPager.OnPageChangeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Paths chosen in an earlier visit. initView copies them into mChoiceImageList, so they count
     * toward maxNum and are sent back with the new picks; when null, the selection starts empty.
     */
    @Autowired(name = "imageList")
    public List<String> mHasChoiceImageList;
    /**
     * Compared with TYPE_CREATE in onClick to decide whether confirming opens the publish screen
     * or posts the list as an event.
     */
    @Autowired(name = "type")
    public String mType;



    private final static int READ_EXTERNAL_STORAGE = 124;

    /**
     * The same list object is passed to both adapters. Changes made by toggleSelection are
     * therefore seen by the grid and the preview once they are notified.
     */
    private ArrayList<String> mChoiceImageList = new ArrayList<>();//选择的所有图片  地址
    /**
     * Source list for the grid and the preview. It is refilled by onLoadFinished with all images,
     * newest first, and by onFolderSelected with one folder's images.
     */
    private List<LocalImage> mLocalImageList = new ArrayList<>();
    private CustomViewPager viewPager;
    private LocalImagePagerAdapter previewAdapter;//预览界面Adater
    private LocalImageAdapter imageListAdapter;//图片列表Adapter

    private ListConfig config;
    private RelativeLayout rlTitleBar;
    private TextView tvTitle;
    private ImageView mIvOpenStatus;
    private TextView btnConfirm;
    private TextView ivBack;
    private RecyclerView rvImageList;

    public static final String INTENT_RESULT = "result";
    public static final String TYPE_CREATE = "create";//第一次发布传页面
    public static final String TYPE_EDIT = "edit";//第二次发布传数据
    private Callback callback;
    /**
     * Reused buffer that exit fills with a copy of the selection before putting it in the result
     * intent.
     */
    private ArrayList<String> result = new ArrayList<>();
    /**
     * One entry per parent directory. After a load, index 0 holds the "全部" entry that covers every
     * image.
     */
    private ArrayList<Folder> imageFolders = new ArrayList<>();
    public ListConfig getConfig() {
        return config;
    }



    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_sel;
    }

    @Override
    protected void initView() {
        callback = this;
        // With multiSelect on and needCamera off, onItemClick opens the preview and uses the
        // no-camera index branches. maxNum 30 is the cap that toggleSelection enforces.
        config = new ListConfig.Builder()
                .multiSelect(true)
                .needCamera(false)
                .maxNum(30)
                .btnText("下一步")
                .allImagesText("所有图片")
                .rememberSelected(false)
                .build();

        rlTitleBar=findViewById(R.id.rlTitleBar);
        tvTitle=findViewById(R.id.tvTitle);
        mIvOpenStatus=findViewById(R.id.iv_open_status);
        tvTitle.setOnClickListener(this);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        rvImageList = findViewById(R.id.rvImageList);
        viewPager = findViewById(R.id.viewPager);
        // Keeps one page on each side of the current preview page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(ImageSelectorActivity.this);

        rvImageList.setLayoutManager(new GridLayoutManager(rvImageList.getContext(), 3));
        rvImageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = CommonUtils.dp2px(3);
            // Shifting right by one halves the value and rounds down, so 9 px of spacing gives 4
            // px. Each cell gets half on every side, so two neighbours sit one full spacing apart.
            int halfSpacing = spacing >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                 outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top =  halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });
        // The previous picks must be merged before the adapters are built so that they show as
        // checked on the first draw.
        if (mHasChoiceImageList!=null){
            mChoiceImageList.addAll(mHasChoiceImageList);
        }
        imageListAdapter = new LocalImageAdapter(this, mLocalImageList, mChoiceImageList, config);
        imageListAdapter.setMultiSelect(config.multiSelect);

        rvImageList.setAdapter(imageListAdapter);

        setupImageListListener();
        // Shows the button text, the current count and the cap, for example "下一步" with 2 of 30.
        // onImageSelected and onImageUnselected rebuild the same label.
        btnConfirm.setText(String.format(getString(R.string.confirm_format), config.btnText, mChoiceImageList.size(), config.maxNum));

        //获取图片
        methodRequiresPermission();

        AnalyticsHelper.trackEvent(EaseConstants.appContext, "SELECT_PIC_PAGE_EXPOSURE");
    }
    /**
     * With this annotation, EasyPermissions calls the method again after the user grants code 124,
     * which then takes the hasPermissions branch.
     */
    @AfterPermissionGranted(READ_EXTERNAL_STORAGE)
    public void methodRequiresPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Loader id 0 selects the first query in onCreateLoader. If a loader with this id
            // already exists, initLoader reuses it instead of running a new query.
            getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage),
                    READ_EXTERNAL_STORAGE, perms);
        }
    }
    private void setupImageListListener() {
        //图片列表监听事件
        imageListAdapter.setSelectListener(new ImageItemListener() {

            @Override
            public int onCheckChanged(int position, LocalImage item) {
                // Returns 1 when the selection changed and 0 when it was refused, for example at
                // the 30-image cap or for a null item.
                return toggleSelection(position, item);
            }

            @Override
            public void onItemClick(int position, LocalImage item) {
                // Multi-select mode opens the preview. Single-select mode hands the path straight
                // back through onSingleImageSelected.
                if (config.multiSelect) {
                    //点击图片进入预览界面,并将图片集合传入Adapter中

                    previewAdapter = new LocalImagePagerAdapter(ImageSelectorActivity.this, mLocalImageList, mChoiceImageList, config);
                    // A new pager adapter is built on each tap. It shares mLocalImageList and
                    // mChoiceImageList, so a check in the preview changes the same selection as
                    // the grid.
                    viewPager.setAdapter(previewAdapter);
                    previewAdapter.setSelectListener(new ImageItemListener() {
                        @Override
                        public int onCheckChanged(int position, LocalImage path) {

                            return toggleSelection(position, path);
                        }

                        @Override
                        public void onItemClick(int position, LocalImage path) {
                            // Tapping an image inside the preview closes the preview and refreshes
                            // the grid.
                            hidePreview();
                        }
                    });

                    //若需要拍照功能，则预览计数需排除相机项
                    if (config.needCamera) {
                        callback.onPreviewChanged(position, mLocalImageList.size() - 1, true);
                    } else {
                        // Converts the zero-based grid position to a one-based title. Tapping the
                        // fifth of 20 images gives position 4 and the title "5/20".
                        callback.onPreviewChanged(position + 1, mLocalImageList.size(), true);
                    }


                    //如果需要相机，则position减1
                    viewPager.setCurrentItem(config.needCamera ? position-1 : position);
                    // The pager covers the grid. Back and ivBack check this visibility to close
                    // the preview before leaving.
                    viewPager.setVisibility(View.VISIBLE);
                } else {
                    if (callback != null) {
                        // Only reached when config.multiSelect is false. onSingleImageSelected
                        // adds the path and returns immediately through exit.
                        callback.onSingleImageSelected(item.path);
                    }
                }
            }

        });
    }
    private CustomPopup mFolderPopupWindow;

    /**
     * The popup is built on the first call and reused afterwards. Its FolderAdapter is bound to
     * imageFolders as it stands at that moment.
     */
    private void showFolderPopup() {
        if (mFolderPopupWindow != null) {
            mFolderPopupWindow.showAsDropDown(rlTitleBar);
        } else {
            View contentView = getLayoutInflater().inflate(R.layout.pop_folder, null);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            final FolderAdapter folderAdapter = new FolderAdapter(this, imageFolders);
            recyclerView.setAdapter(folderAdapter);
            folderAdapter.setFolderListener(new FolderItemListener() {
                @Override
                public void onFolderSelected(int position, Folder item) {
                    mFolderPopupWindow.dismiss();
                    // Choosing a folder replaces the grid's contents with that folder's images and
                    // puts the folder name in the title.
                    tvTitle.setText(item.name);
                    mLocalImageList.clear();
                    mLocalImageList.addAll(item.images);
                    imageListAdapter.notifyDataSetChanged();
                }
            });
            CustomPopup.Builder builder = new CustomPopup.Builder(this);
            builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setContentView(contentView);
            builder.setDimBackground(false);
            builder.setDimAmount(-1);
            builder.setFocusable(true);
            builder.setOutsideTouchable(true);
            builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    // Resets the arrow that onClick switched to ic_up, so the icon follows the
                    // popup's open state however it closes.
                    mIvOpenStatus.setImageResource(R.mipmap.ic_down);
                }
            });
            CustomPopup popup = builder.build();
            popup.showAsDropDown(rlTitleBar);

            // Stored only after the first show, so later calls take the reuse branch above.
            mFolderPopupWindow = popup;
        }
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            // Confirm does nothing beyond a toast while no image is selected.
            if (mChoiceImageList != null && mChoiceImageList.size() > 0) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "PUBLISH_SELECT_IMAGE_FINISH_CLICK");
                // For a first publish, the full list is routed to the publish screen. Otherwise it
                // is posted as a StringListHolder, and because initView seeded mChoiceImageList,
                // the posted list includes both earlier and new picks.
                if (mType.equals(TYPE_CREATE)){
                    RouteNavigator.openPublishImages(mChoiceImageList);

                }else {
                    EventBus.getDefault().post(new StringListHolder(mChoiceImageList));//将新选择的和已选择的图片传回

                }
                finish();
            } else {
                Toast.makeText(this, getString(R.string.minnum), Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.ivBack) {
            // The back arrow first closes an open preview and only leaves the screen when no
            // preview is showing.
            if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
                viewPager.setVisibility(View.GONE);
            } else {
                onBackPressed();
            }

        } else if (id == R.id.tvTitle) {

            showFolderPopup();
            mIvOpenStatus.setImageResource(R.mipmap.ic_up);

        }
    }

    @Override
    public void exit() {
        Intent intent = new Intent();
        result.clear();
        result.addAll(mChoiceImageList);
        intent.putStringArrayListExtra(INTENT_RESULT, result);
        setResult(RESULT_OK, intent);
        if (!config.multiSelect){
            mChoiceImageList.clear();
        }
        finish();

    }

    /**
     * Flips an image's membership in mChoiceImageList, matching by path string. With 30 already
     * chosen, tapping a new image shows the max-count toast and returns 0 without any change.
     * Tapping a chosen image removes it, leaving 29, and returns 1. Each change is reported
     * through callback so the views refresh.
     */
    private int toggleSelection(int position, LocalImage item) {
        if(item!=null){
            int next = 0;
            if (mChoiceImageList.contains(item.path)) {
                next = 1;
                mChoiceImageList.remove(item.path);
                if (callback != null) {
                    callback.onImageUnselected(item.path);
                }
            } else {
                //判断条件是否已满足
                if (config.maxNum <= mChoiceImageList.size()) {//已选数量达到最大设置数量，直接返回
                    // The cap value is formatted into the max-count message before it is shown.
                    String message = String.format(getString(R.string.maxnum), config.maxNum);
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    return 0;
                }
                next = 1;
                mChoiceImageList.add(item.path);
                if (callback != null) {
                    callback.onImageSelected(item.path);
                }
            }
            return next;
        }else {
            return 0;
        }

    }

    @Override
    public void onImageSelected(String path) {
        // Redraws the grid so the check marks match the list, then updates the count in the label.
        imageListAdapter.notifyDataSetChanged();
        btnConfirm.setText(String.format(getString(R.string.confirm_format), config.btnText, mChoiceImageList.size(), config.maxNum));
        if (mChoiceImageList.size() >= 1) {
            // The button turns blue as soon as one image is selected. onImageUnselected turns it
            // grey again at zero.
            btnConfirm.setTextColor(Color.parseColor("#00AAFF"));

        }
    }

    @Override
    public void onImageUnselected(String path) {
        imageListAdapter.notifyDataSetChanged();
        btnConfirm.setText(String.format(getString(R.string.confirm_format), config.btnText, mChoiceImageList.size(), config.maxNum));
        if (mChoiceImageList.size() == 0) {
            // Greys the button only when the last selection is removed, matching the blue set in
            // onImageSelected.
            btnConfirm.setTextColor(Color.parseColor("#999999"));

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are zero-based, so page 0 of 12 shows "1/12".
        callback.onPreviewChanged(position + 1, mLocalImageList.size(), true);
    }
    /**
     * 隐藏预览界面
     *
     * @return 隐藏了返回true 如果本身没显示则返回false
     */
    public boolean hidePreview() {
        // Passing false makes onPreviewChanged put config.title back in place of the counter, and
        // the grid is redrawn to show checks made in the preview.
        if (viewPager.getVisibility() == View.VISIBLE) {
            viewPager.setVisibility(View.GONE);
            callback.onPreviewChanged(0, 0, false);
            //更新列表事件事件
            imageListAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // System back also closes the preview first and only hands off to the default handling
        // when the preview is not showing.
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else {
            super.onBackPressed();
        }
    }
    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Only the DATA path and the DISPLAY_NAME are read in onLoadFinished. _ID is requested but
        // not used here.
        private final String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            if (id == 0) {

                // Queries external images whose path does not contain ".gif", newest first by
                // DATE_ADDED. Ids 0 and 1 run the same query, and any other id returns null.
                return new CursorLoader(ImageSelectorActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, projection[0]+" not like '%.gif%'", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            } else if (id == 1) {
                return new CursorLoader(ImageSelectorActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, projection[0]+" not like '%.gif%'", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            }
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor leaves the current images and folders unchanged.
            if (data != null) {
                int count = data.getCount();
                if (count > 0) {

                    //塞选本地图片
                    List<LocalImage> images = new ArrayList<>();
                    // Folders are rebuilt from scratch on each load, so a repeated load does not
                    // duplicate them.
                    imageFolders.clear();
                    // count > 0 ensures this move lands on a row before the do-while reads it.
                    data.moveToFirst();
                    do {

                        String path = data.getString(data.getColumnIndexOrThrow(projection[0]));

                        String name = data.getString(data.getColumnIndexOrThrow(projection[1]));

                        LocalImage localImage=new LocalImage(path,name);
                        images.add(localImage);

                        // A candidate folder is built for each row. contains and indexOf below
                        // rely on Folder's equals to find whether this directory was already seen.
                        Folder folder = new Folder();
                        File file = new File(path);
                        // 获取上级目录
                        File parentFile = file.getParentFile();
                        // When a path has no parent, name and path stay unset on the candidate
                        // folder.
                        if (parentFile != null){
                            folder.name = parentFile.getName();
                            folder.path = parentFile.getAbsolutePath();
                        }


                        if (!imageFolders.contains(folder)) {
                            ArrayList<LocalImage> images1 = new ArrayList<>();
                            images1.add(localImage);
                            // The cursor is sorted newest first, so the first image met in each
                            // directory, which becomes its cover, is that directory's newest
                            // image.
                            folder.cover = localImage;
                            folder.images = images1;
                            imageFolders.add(folder);
                        } else {
                            int index = imageFolders.indexOf(folder);
                            Folder imageFolder = imageFolders.get(index);
                            imageFolder.images.add(localImage);
                        }

                    } while (data.moveToNext());

                    // The grid list is replaced in one step after the scan rather than being
                    // updated row by row.
                    mLocalImageList.clear();
                    mLocalImageList.addAll(images);
                    imageListAdapter.notifyDataSetChanged();
                    if (data.getCount() > 0 && mLocalImageList.size() > 0) {//全部图片数目
                        Folder allImagesFolder = new Folder();
                        allImagesFolder.name = "全部";
                        allImagesFolder.path = "/";
                        allImagesFolder.cover = images.get(0);
                        allImagesFolder.images = images;
                        // The "全部" folder reuses the complete images list and its newest image as
                        // cover. It is inserted at index 0 so it heads the folder popup.
                        imageFolders.add(0, allImagesFolder);//插入到第一条数据
                    }
                }

            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only config is saved. onRestoreInstanceState reads it back under the same "config" key.
        outState.putSerializable("config", config);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        config = (ListConfig) savedInstanceState.getSerializable("config");

    }


    @Override
    public void onPreviewChanged(int current, int total, boolean hasletf) {
        rlTitleBar.setVisibility(View.VISIBLE);
        if (hasletf) {
            // hasletf chooses between a "current/total" counter and the plain title.
            tvTitle.setText(current + "/" + total);
        } else {
            tvTitle.setText(config.title);
        }
    }

    @Override
    public void onCameraShot(File imageFile) {

    }

    @Override
    public void onSingleImageSelected(String path) {
        // Adds the single picked path and returns it at once through exit.
        mChoiceImageList.add(path);
        exit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the same id-0 image query as methodRequiresPermission, so the grid fills once
        // access is granted.
        getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
