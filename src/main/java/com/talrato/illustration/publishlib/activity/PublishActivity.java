/*
 * Screen for publishing a set of images with a title, description, tags, type and watermark
 * choice, either as a new work from an image list or as an edit of an existing project. Images can
 * be added, deleted and reordered by dragging in a three-column grid. Each change to the image
 * list requests a storage token sized to the current count. The text fields are edited in child
 * activities, and the result updates the labels. On publish, the input is validated, collectImages
 * turns the ordered paths into Image objects, and submitPublish builds the request parameters. If
 * every image already belongs to the project, the presenter publishes at once; otherwise
 * OssManager uploads the new images with the last token received.
 */
package com.talrato.illustration.publishlib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.event.Marker;
import com.talrato.illustration.common.event.StringListHolder;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.DisplayUtil;
import com.talrato.illustration.common.utils.ImageUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.activity.drag.DragCallback;
import com.talrato.illustration.publishlib.activity.drag.DragListener;
import com.talrato.illustration.publishlib.adapter.PublishProjectsAdapter;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;
import com.talrato.illustration.publishlib.mvp.presenter.PublishPresenter;
import com.talrato.illustration.publishlib.mvp.view.PublishView;
import com.talrato.illustration.publishlib.oss.OssManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/publish/publishprojects")
public class PublishActivity extends BKBaseFragmentActivity implements PublishView {

  ImageView mBack;
  RecyclerView mRecycler;
  TextView mPublish;
  ImageView mIvCopyright;
  ImageView mIvWatermarkDesc;
  RelativeLayout mRlTitles;
  TextView mTitle;
  RelativeLayout mRlBios;
  TextView mDesc;
  RelativeLayout mRlTags;
  TextView mTvTags;
  RelativeLayout mRlType;
  TextView mTvType;
  CheckBox mCbWatermark;

  @Autowired(name = "imageList")
  public List<String> imageList;
  @Autowired(name = "project")
  public Project project;
  @Autowired(name = "template")
  public String template;

  /**
   * Ordered image paths; this order is the order of the images sent. The same list is given to the
   * adapter, the drag callback and the image selector.
   */
  private List<String> imagePaths = new ArrayList<>();
  /**
   * Rebuilt by collectImages on each publish: position to Image, for both reused and newly built
   * images.
   */
  private Map<Integer, Image> imagesByIndex = new HashMap<>();
  /**
   * Images of the edited project, keyed by URL, so a path that is still present reuses its Image
   * instead of being measured and uploaded again.
   */
  private Map<String, Image> imagesByUrl = new HashMap<>();
  /**
   * Positions whose path was not in the project; a non-empty map routes submitPublish to the
   * upload path.
   */
  private Map<Integer, Image> newImages = new HashMap<>();

  private PublishPresenter presenter;
  private PublishProjectsAdapter adapter;
  private ItemTouchHelper itemTouchHelper;
  private WeakHashMap<String, Object> publishParams;

  /**
   * One-element list holding classify; it is serialized and sent as the "tags" parameter.
   */
  private List<Integer> typeIds = new ArrayList<>();

  /**
   * Stays 0 until a project or the type label sets it; 78 is shown as 原创 and 8 as 同人.
   */
  private int classify = 0;
  /**
   * Holds 1 or 0 and mirrors the watermark checkbox; the default 1 matches the checkbox being
   * checked in initView.
   */
  private int watermarkFlag = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.publish_activity;
  }

  @Override
  protected View getLayoutView() {
    return null;
  }

  @Override
  protected void initView() {
    // Must run before any view field is used below, or those fields are null.
    ButterKnife.bind(this);

    presenter = new PublishPresenter();
    presenter.attachView(this);
    mIvCopyright.setSelected(false);
    mCbWatermark.setChecked(true);
    adapter = new PublishProjectsAdapter(this);
    mRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    mRecycler.setAdapter(adapter);

    // The adapter gets the list before loading, so both start from the same (possibly empty)
    // paths.
    adapter.setImages(imagePaths);
    DragCallback dragCallback = new DragCallback(adapter, imagePaths, null);
    itemTouchHelper = new ItemTouchHelper(dragCallback);
    itemTouchHelper.attachToRecyclerView(mRecycler);
    mRecycler.addOnItemTouchListener(new DragListener(mRecycler) {

      @Override
      public void onItemClick(RecyclerView.ViewHolder viewHolder) {
      }

      // Positions below imagePaths.size() are images; for example, with 4 images, positions 0 to 3
      // can be dragged and position 4 cannot.
      @Override
      public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
        // the last cell is not an image and cannot be dragged
        if (viewHolder.getLayoutPosition() != imagePaths.size()) {
          itemTouchHelper.startDrag(viewHolder);
        }
      }
    });
    dragCallback.setListener(new DragCallback.Listener() {

      @Override
      public void onDragFinished() {
      }

      @Override
      public void onDragStateChanged(boolean isCurrentlyActive) {
      }

      @Override
      public void onSecondaryStateChanged(boolean isLongPressDragEnabled) {
      }
    });

    // Runs after the adapter and presenter exist, because loading refreshes the adapter and
    // requests a token.
    loadInitialImages();
    bindListeners();

    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_PAGE_EXPOSURE");
  }

  /**
   * A project takes precedence over imageList; if both are null the grid starts empty and no token
   * is requested.
   */
  private void loadInitialImages() {
    if (project != null) {
      fillProjectData();
    } else {
      if (imageList != null) {
        imagePaths.addAll(imageList);
        adapter.setImages(imagePaths);
        // The token request carries the image count so it can cover every path.
        presenter.loadOssToken(imagePaths.size());
      }
    }
  }

  private void fillProjectData() {
    mIvCopyright.setSelected(true);
    mTitle.setText(project.getTitle());
    mDesc.setText(project.getDesc());
    if (project.getWholeTags() != null && project.getWholeTags().size() > 0) {
      StringBuffer sb = new StringBuffer();
      for (Tag tag : project.getWholeTags()) {
        String tagName = tag.getName();
        // Blank tag names are skipped, so tags "cat", "" and "dog" display as "#cat#dog".
        if (!TextUtils.isEmpty(tagName)) {
          sb.append("#" + tagName);
        }
      }
      mTvTags.setText(sb);
    }
    classify = project.getClassify();
    // Any other classify value leaves the type label unchanged, and validation will then ask for a
    // type.
    if (classify == 78) {
      mTvType.setText("原创");
    } else if (classify == 8) {
      mTvType.setText("同人");
    }
    if (project.getCover() != null) {
      List<Image> images = project.getCover().getImages();
      if (images != null && images.size() > 0) {
        for (Image image : images) {
          imagesByUrl.put(image.getImage_url(), image);
          imagePaths.add(image.getImage_url());
        }
      }
    }
    int watermark = project.getAddWatermark();
    // Any value other than 1 counts as no watermark, for both the checkbox and the flag.
    mCbWatermark.setChecked(watermark == 1 ? true : false);
    watermarkFlag = watermark == 1 ? 1 : 0;
    adapter.setImages(imagePaths);
  }

  private void bindListeners() {
    mPublish.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtils.hideKeyboard(v, PublishActivity.this);
        // 点击发布按钮，先校验，再提交
        if (validateInput()) {
          String msg = AppConfigManager.getPublishUploadDescription();
          if (!TextUtils.isEmpty(msg)) {
            CommonUtils.showLocalToast(msg, true);
          }
          // collectImages must run before submitPublish, which reads imagesByIndex and newImages.
          collectImages();
          submitPublish();
          if (TextUtils.isEmpty(template)) { // 图片类的发布
            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "COMMON_PUBLISH_IMAGE");
          } else {
            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "COMMON_PUBLISH_VIDEO");
          }
          AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_FINISH_CLICK");
        }
      }
    });
    mBack.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mIvCopyright.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        mIvCopyright.setSelected(!mIvCopyright.isSelected());
      }
    });

    adapter.setListener(new PublishProjectsAdapter.ProjectImageListener() {

      @Override
      public void onAddClick() {
        // Passes the current paths so the selector can start from the existing selection.
        RouteNavigator.openImageSelector("edit", imagePaths);
      }

      @Override
      public void onDeleteClick(int position, String imagePath) {
        adapter.removeImage(position);
        imagePaths.remove(position);
        // The token is requested again so it matches the reduced count.
        presenter.loadOssToken(imagePaths.size());
      }
    });

    mCbWatermark.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Reads the checkbox after the click has already toggled it.
        watermarkFlag = mCbWatermark.isChecked() ? 1 : 0;
      }
    });

    mIvWatermarkDesc.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        showWatermarkPopup();
      }
    });

    // 添加标题
    mRlTitles.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String title = mTitle.getText().toString();
        // Each editor gets a type or the current text; its answer comes back through
        // onActivityResult.
        Intent intent = new Intent(PublishActivity.this, EditActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("title", title);
        startActivityForResult(intent, 1);
      }
    });
    // 添加简介
    mRlBios.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String bio = mDesc.getText().toString();
        Intent intent = new Intent(PublishActivity.this, EditActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("bio", bio);
        startActivityForResult(intent, 2);
      }
    });
    // 添加标签
    mRlTags.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String tagStr = mTvTags.getText().toString();
        Intent intent = new Intent(PublishActivity.this, EditTagActivity.class);
        intent.putExtra("tagStr", tagStr);
        startActivityForResult(intent, 3);
      }
    });
    // 添加类型
    mRlType.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String typeStr = mTvType.getText().toString();
        Intent intent = new Intent(PublishActivity.this, EditTypeActivity.class);
        intent.putExtra("typeStr", typeStr);
        startActivityForResult(intent, 4);
      }
    });
  }

  @Override
  public void onPublishSuccess() {
    finish();
  }

  private void submitPublish() {
    // A new map on each publish, so nothing carries over from an earlier attempt.
    publishParams = new WeakHashMap<>();
    if (mTitle != null) {
      String title = mTitle.getText().toString();
      publishParams.put("title", title);
    }
    if (mDesc != null) {
      String desc = mDesc.getText().toString();
      publishParams.put("desc", desc);
    }
    // A single image is sent as type "2"; for example, 1 path gives "2" and 3 paths give "1".
    publishParams.put("type", imagePaths.size() == 1 ? "2" : "1");
    if (mTvTags != null) {
      String tags = mTvTags.getText().toString();
      if (!TextUtils.isEmpty(tags)) {
        // Turns the displayed "#cat#dog" into ",cat,dog"; the leading comma is kept.
        tags = tags.replace('#', ',');
        publishParams.put("customTags", tags);
      }
    }
    // classify is re-derived from the label, so a type picked in the editor overrides the
    // project's value; unknown text keeps the previous value.
    String clss = mTvType.getText().toString();
    if ("原创".equals(clss)) {
      classify = 78;
    } else if ("同人".equals(clss)) {
      classify = 8;
    }
    typeIds.clear();
    typeIds.add(classify);
    String tags = JsonUtils.toJson(typeIds);
    publishParams.put("tags", tags);
    // Editing an existing project also sends its id and status.
    if (project != null) {
      publishParams.put("opusId", project.getPid());
      publishParams.put("status", project.getStatus());
    }

    publishParams.put("addWaterMark", String.valueOf(watermarkFlag));
    if (watermarkFlag == 1) {
      AnalyticsHelper.trackEvent(EaseConstants.AppContext, "TPUBLISH_USE_WATERMARK");
    } else {
      AnalyticsHelper.trackEvent(EaseConstants.AppContext, "TPUBLISH_NOT_USE_WATERMARK");
    }

    // With no new images, the existing Images with a non-empty URL are published directly and a
    // Marker event is posted.
    if (newImages.isEmpty()) {
      List<Image> images = new ArrayList<>();
      // 没有修改过图片
      if (imagesByIndex != null) {
        for (Map.Entry<Integer, Image> entry : imagesByIndex.entrySet()) {
          Image image = entry.getValue();
          if (image != null && !TextUtils.isEmpty(image.getImage_url())) {
            images.add(image);
          }
        }
      }
      String imagesJson = JsonUtils.toJson(images);
      publishParams.put("images", imagesJson);
      presenter.publish(publishParams);
      EventBus.getDefault().post(new Marker());
    } else {
      // Otherwise, publishing is left to the upload path, which carries publishParams along.
      uploadImages();
    }
  }

  /**
   * For example, if the project had images A and B and the paths are now [B, C], imagesByIndex
   * becomes {0: B's Image, 1: new C} and newImages becomes {1: new C}.
   */
  private void collectImages() {
    imagesByIndex.clear();
    newImages.clear();
    for (int i = 0; i < imagePaths.size(); i++) {
      if (imagesByUrl.get(imagePaths.get(i)) != null) {
        imagesByIndex.put(i, imagesByUrl.get(imagePaths.get(i)));
      } else {
        Image image = new Image();
        // New images are measured from the local path; index 0 is the width and index 1 is the
        // height.
        int[] size = ImageUtils.getImageSize(imagePaths.get(i));
        image.setWidth(size[0]);
        image.setHeight(size[1]);
        image.setImage_url(imagePaths.get(i));
        imagesByIndex.put(i, image);
        newImages.put(i, image);
      }
    }
  }

  /**
   * 弹窗
   */
  private void showWatermarkPopup() {
    View contentView = getLayoutInflater().inflate(R.layout.pop_watermark_des, null);
    // The popup is 280dp wide and as tall as its content.
    int popupWidth = DisplayUtil.dp2px(this, 280);
    int popupHeihgt = DisplayUtil.dp2px(this, 0);
    // 创建PopupWindow实例
    final PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.update();
    // 获取需要在其上方显示的控件的位置信息
    // 获取自身的长宽高
    contentView.measure(0, 0);
    int height = contentView.getMeasuredHeight();
    int[] location = new int[2];
    mIvWatermarkDesc.getLocationOnScreen(location);
    // 显示在水印说明图标的上方
    popupWindow.showAtLocation(mIvWatermarkDesc, Gravity.NO_GRAVITY, popupHeihgt, location[1] - height + 1);
  }

  /**
   * Needs a token from showOssToken; without one, or without object keys, it returns with nothing
   * uploaded and the screen stays open.
   */
  private void uploadImages() {
    if (ossToken == null) {
      return;
    }
    List<String> objectKey = ossToken.getObjectKey();
    if (objectKey == null || objectKey.size() == 0) {
      return;
    }
    // The upload runs in OssManager and the screen closes right away without waiting for it.
    OssManager.getInstance().upload(imagesByIndex, newImages, objectKey, publishParams);
    finish();
  }

  /**
   * Set only by showOssToken; uploadImages checks it.
   */
  private AvatarOssTokenBean ossToken;

  @Override
  public void showOssToken(AvatarOssTokenBean ossToken) {
    this.ossToken = ossToken;
    OssManager.getInstance().init(this, ossToken);
  }

  @Override
  public void showError(String errorMsg) {
    // On error, the token cached under "oss_token" is given to OssManager, but the ossToken field
    // stays as it was.
    String ossJson = PreferenceUtils.getString("oss_token", null);
    AvatarOssTokenBean token = JsonUtils.fromJson(ossJson, AvatarOssTokenBean.class);
    CommonUtils.showToast(errorMsg, false);
    OssManager.getInstance().init(this, token);
  }

  /**
   * Checks run in this order and only the first failure is shown; reaching the last else means
   * every check passed.
   */
  private boolean validateInput() {
    String errorMsg = "";
    if (mTitle != null && TextUtils.isEmpty(mTitle.getText().toString())) {
      errorMsg = "请输入标题";
    } else if (TextUtils.isEmpty(mTvTags.getText().toString())) {
      errorMsg = "请添加至少一个标签";
    } else {
      String selectType = mTvType.getText().toString();
      if (!"原创".equals(selectType) && !"同人".equals(selectType)) {
        errorMsg = "请选择是否原创";
      } else if (!mIvCopyright.isSelected()) {
        errorMsg = "请勾选确认上传内容版权为本人所属";
      } else if (imagePaths.size() == 0) {
        errorMsg = "请选择图片";
      } else {
        return true;
      }
    }

    CommonUtils.showToast(errorMsg, false);
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An editor closed without data changes nothing.
    if (data == null) {
      return;
    }
    String content = data.getStringExtra("content");
    // The result code returned by the editor, not the request code, chooses the label that gets
    // the content; other codes are ignored.
    switch (resultCode) {
      case 1:
        mTitle.setText(content);
        break;
      case 2:
        mDesc.setText(content);
        break;
      case 3:
        mTvTags.setText(content);
        break;
      case 4:
        mTvType.setText(content);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The guard avoids registering twice if onCreate runs again on this instance.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  private RotateAnimation rotateAnimation;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (rotateAnimation != null) {
      rotateAnimation.cancel();
      rotateAnimation = null;
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Delivered on the main thread because it updates the adapter.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveImageList(StringListHolder event) {
    // A null or empty selection is ignored, so existing images are kept; otherwise the list is
    // replaced and a new token is requested for the new count.
    if (event.getItems() != null && event.getItems().size() > 0) {
      imagePaths.clear();
      imagePaths.addAll(event.getItems());
      adapter.setImages(imagePaths);
      presenter.loadOssToken(imagePaths.size());
    }
  }

}
