/*
 * Final publish screen: it shows the chosen images in a draggable three-column grid, lets the user
 * move tags between an example row and a selected row, and optionally shows a spinning music cover
 * for a template. Images come from the static lists in MusicSelection, and image removals are
 * mirrored back into them. On publish it checks title, description and tags, builds the request
 * parameters and hands images, object keys and parameters to PublishManager. Publishing goes ahead
 * only after onOssTokenReceived has stored a token with object keys. initView must run first,
 * since it creates the lists, adapter and presenter that the other methods use.
 */
package com.talrato.illustration.publishlib.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.talrato.illustration.common.app.ActivityStack;
import com.talrato.illustration.common.app.Session;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.log.DebugLogger;
import com.talrato.illustration.common.network.TemplateSerializer;
import com.talrato.illustration.common.stats.EventTracker;
import com.talrato.illustration.common.utils.ImageUtils;
import com.talrato.illustration.common.utils.SpUtils;
import com.talrato.illustration.common.utils.UiUtils;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.MusicSelection;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.R2;
import com.talrato.illustration.publishlib.activity.drag.DragCallback;
import com.talrato.illustration.publishlib.activity.drag.ItemDragCallback;
import com.talrato.illustration.publishlib.adapter.PublishImageAdapter;
import com.talrato.illustration.publishlib.bean.Cover;
import com.talrato.illustration.publishlib.bean.MusicTemplateBean;
import com.talrato.illustration.publishlib.bean.OssTokenBean;
import com.talrato.illustration.publishlib.bean.TagBean;
import com.talrato.illustration.publishlib.filter.ColorFilterUtils;
import com.talrato.illustration.publishlib.manager.PublishManager;
import com.talrato.illustration.publishlib.mvp.presenter.PublishPresenter;
import com.talrato.illustration.publishlib.mvp.view.PublishView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class SavePublishActivity extends BKBaseFragmentActivity implements PublishView {

    /**
     * JSON of a MusicTemplateBean.Template; when non-empty the post is sent as type "3", and the
     * music delete button sets it back to null.
     */
    @Autowired(name = "template")
    public String template;

    @BindView(R2.id.publish_projects_back)
    ImageView mBack;
    @BindView(R2.id.publish_projects_recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.publish_projects_title)
    EditText mTitle;
    @BindView(R2.id.publish_projects_desc)
    EditText mDesc;
    @BindView(R2.id.publish_add_tags)
    LinearLayout mTagSelectContainer;
    @BindView(R2.id.publish_tag_example)
    LinearLayout mTagsExampleContainer;
    @BindView(R2.id.publish_projects)
    TextView mPublish;
    @BindView(R2.id.publish_tag_desc)
    TextView mTagsDesc;
    @BindView(R2.id.publish_music_cover)
    CircleImageView mMusicCover;
    @BindView(R2.id.publish_music_delete)
    ImageView mMusicDelete;
    @BindView(R2.id.publish_music_name)
    TextView mMusicName;
    @BindView(R2.id.publish_music_container)
    RelativeLayout mMusicContainer;

    /**
     * 选中滤镜的位置
     */
    @Autowired(name = "latestPosition")
    public String latestPosition;

    private PublishPresenter presenter;
    /**
     * A separate list from MusicSelection.selectedImages, so removals must be applied to both; the
     * adapter and DragCallback receive this same instance.
     */
    private List<String> imagePaths; //路径列表
    /**
     * Paging arguments for the tag request: page 1 with a page size of 10.
     */
    private WeakHashMap<String, Object> requestParams;
    private android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper;
    /**
     * Stays null until onOssTokenReceived; until then submitPublish returns without publishing or
     * showing a message.
     */
    private OssTokenBean ossToken;
    private PublishImageAdapter photoAdapter;
    private MusicTemplateBean.Template musicTemplate;
    /**
     * Rebuilt on every publish click, so values from an earlier attempt never carry over.
     */
    private WeakHashMap<String, Object> publishParams;
    /**
     * Tids of the selected tags as strings, for example tid 7 stored as "7", sent as JSON under
     * "tags".
     */
    private List<String> tagIds;
    /**
     * Non-null while the music cover is spinning; both the delete button and onDestroy cancel it
     * and set it back to null.
     */
    private RotateAnimation rotateAnimation;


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
        ButterKnife.bind(this);
        // Must run before the adapter and DragCallback are set up, because both are given
        // imagePaths and would otherwise receive null.
        initData();
        photoAdapter = new PublishImageAdapter(this);
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(photoAdapter);

        // The filter index arrives as text; Integer.parseInt throws NumberFormatException if it is
        // not a number, and an empty value leaves the images unfiltered.
        if (!TextUtils.isEmpty(latestPosition)) {
            float[] filters = ColorFilterUtils.getFilters(Integer.parseInt(latestPosition));
            photoAdapter.setFilters(filters);
        }
        photoAdapter.setImages(imagePaths);
        // DragCallback gets the same list the adapter shows, so both work on one order of paths.
        DragCallback dragCallback = new DragCallback(photoAdapter, imagePaths, null);
        itemTouchHelper = new android.support.v7.widget.helper.ItemTouchHelper(dragCallback);
        itemTouchHelper.a(mRecycler);
        mRecycler.a(new ItemDragCallback(mRecycler) {

            @Override
            public void onItemSelected(RecyclerView.v viewHolder) {

            }


            @Override
            public void onItemReleased(RecyclerView.v viewHolder) {
                //最后一项不可拖动
                int itemCount = viewHolder.d();
                if (itemCount != imagePaths.size()) {
                    itemTouchHelper.b(viewHolder);
                }
            }

        });
        // All three drag callbacks are empty; the listener is set but reacts to nothing.
        dragCallback.setListener(new DragCallback.DragCallbackListener() {
            @Override
            public void onDragStart() {

            }

            @Override
            public void onDragSelected(boolean isCurrentlyActive) {
            }

            @Override
            public void onDragReleased(boolean released) {
            }
        });


        // The view is attached before loadTags so the presenter has a view to call back with
        // onTagsLoaded.
        presenter = new PublishPresenter();
        presenter.attachView(this);
        requestParams = new WeakHashMap<>();
        requestParams.put("size", 10);
        requestParams.put("page", 1);
        presenter.loadTags(requestParams);
        // Runs after the adapter is set because bindListeners registers the adapter listener on
        // photoAdapter.
        showMusic();
        bindListeners();
    }

    /**
     * Parses the template into a local variable, so the musicTemplate field is left untouched here
     * and is set only in submitPublish. If the image fails to load, Glide shows the default music
     * icon. The label reads name then author in brackets, e.g. "Song(Singer)".
     */
    private void showMusic() {
        if (!TextUtils.isEmpty(template)) {
            mMusicContainer.setVisibility(View.VISIBLE);
            MusicTemplateBean.Template musicTemplate = TemplateSerializer.fromJson(template, MusicTemplateBean.Template.class);
            String resource_name = musicTemplate.getResource_name();
            String resource_author = musicTemplate.getResource_author();
            Glide.with(this).load(musicTemplate.getImages())
                    .error(R.mipmap.publish_music_icon)
                    .into(mMusicCover);
            mMusicName.setText(resource_name + "(" + resource_author + ")");
            startRotation(mMusicCover);
        }
    }

    /**
     * Removes only the first tagIds entry whose numeric value equals tagId, then shows the tag
     * hint again if nothing is left. Next it makes the first hidden example view with the same tid
     * visible again, so the tag goes back to the example row.
     */
    private void removeTag(int tagId) {
        if (tagIds == null) return;
        Iterator<String> iterator = tagIds.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            // Entries always come from String.valueOf(int) in addTagView, so parsing them back
            // cannot fail.
            int tidValue = Integer.parseInt(id);
            if (tidValue != tagId) continue;
            else {
                iterator.remove();
                break;
            }
        }
        if (tagIds.size() == 0) mTagsDesc.setVisibility(View.VISIBLE);
        // Guards against the binding having been cleared by unbind.
        if (mTagsExampleContainer == null) return;
        int viewCounts = mTagsExampleContainer.getChildCount();
        if (viewCounts > 0) {
            for (int i = 0; i < viewCounts; i++) {
                View childAt = mTagsExampleContainer.getChildAt(i);
                // Every child comes from showTagExamples, which adds only TextViews.
                TextView textView = (TextView) childAt;
                TagBean.Tag tag = (TagBean.Tag) textView.getTag();
                if (tag != null) {
                    if (tagId == tag.getTid()) {
                        int visibility = childAt.getVisibility();
                        // A visible example with the same tid is passed over and the search goes
                        // on, so only a hidden copy is restored.
                        if (visibility == View.GONE) {
                            childAt.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Adds a selected-tag chip with a 10 px left margin to the selected row and records its tid.
     * Clicking the chip hides it rather than removing it, so the row keeps hidden chips, and then
     * removeTag drops the tid and restores the example.
     */
    private void addTagView(TagBean.Tag tag) {
        LayoutInflater inflater = LayoutInflater.from(this);
        TextView tagView = (TextView) inflater.inflate(R.layout.tags_example_select_item_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.leftMargin = 10;
        tagView.setLayoutParams(params);
        tagView.setText(tag.getName());
        tagView.setTag(tag);
        mTagSelectContainer.addView(tagView);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tagView = (TextView) v;
                TagBean.Tag tag = (TagBean.Tag) tagView.getTag();
                int tid = tag.getTid();
                tagView.setVisibility(View.GONE);
                removeTag(tid);
            }
        });
        // Duplicates are possible if the same tag is added twice; removeTag then removes only one
        // copy per click.
        tagIds.add(String.valueOf(tag.getTid()));
        if (tagIds.size() > 0) mTagsDesc.setVisibility(View.GONE);
    }

    /**
     * Adds one clickable example chip per loaded tag; an empty list adds nothing. Clicking a chip
     * copies the tag into the selected row through addTagView and hides the example, which
     * removeTag later reveals again.
     */
    private void showTagExamples(List<TagBean.Tag> list) {
        LayoutInflater inflater = LayoutInflater.from(this);
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                TextView tagView = (TextView) inflater.inflate(R.layout.tags_example_item_layout, null);
                TagBean.Tag tags = list.get(i);
                tagView.setText(tags.getName());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 10;
                params.leftMargin = 10;
                tagView.setLayoutParams(params);
                // Inserting at index i keeps the loaded order and places these chips before any
                // views already in the container.
                mTagsExampleContainer.addView(tagView, i);
                tagView.setTag(tags);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tagView = (TextView) v;
                        TagBean.Tag tag = (TagBean.Tag) tagView.getTag();
                        addTagView(tag);
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Copies the static selection into a new list rather than keeping a reference to it, which is
     * why onRemove updates both lists.
     */
    private void initData() {
        tagIds = new ArrayList<>();
        imagePaths = new ArrayList<>();
        imagePaths.clear();
        ArrayList<String> strings = MusicSelection.selectedImages;
        imagePaths.addAll(strings);
    }

    private void bindListeners() {
        mPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any key stored in Session is passed to UiUtils.cancelTask before the submit
                // starts.
                String key = Session.getKey();
                if (!TextUtils.isEmpty(key)) UiUtils.cancelTask(key, true);
                // The tracking below runs on every click, whether or not submitPublish passed its
                // checks; template decides between the image and video event.
                submitPublish();
                UiUtils.hideKeyboard(view, SavePublishActivity.this);
                //埋点统计
                if (TextUtils.isEmpty(template)) {
                    EventTracker.track(EaseConstants.AppContext, "COMMON_PUBLISH_IMAGE");
                } else {
                    EventTracker.track(EaseConstants.AppContext, "COMMON_PUBLISH_VIDEO");
                }
                EventTracker.track(EaseConstants.AppContext, "PUBLISH_FINISH_CLICK");
            }
        });
        mMusicDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing template makes the next submit choose type "1" or "2" and track the
                // image event.
                mMusicContainer.setVisibility(View.GONE);
                template = null;
                if (rotateAnimation != null){
                    rotateAnimation.cancel();
                    rotateAnimation = null;
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        photoAdapter.setListener(new PublishImageAdapter.ImageAdapterListener() {
            @Override
            public void onClose() {
                // Logs the literal text "1" before closing the screen.
                DebugLogger.error(String.valueOf(1));
                finish();
            }

            // Removes the item from the adapter, then removes the first entry equal to path from
            // the selected images, the selected names and imagePaths. Each list is changed only
            // when adapterPosition is below its size. For example, position 4 against three
            // selected images skips that list even if the path is in it.
            @Override
            public void onRemove(int adapterPosition, String path) {
                photoAdapter.removeItem(adapterPosition);
                //1:移除选中图片列表
                ArrayList<String> selectedImages = MusicSelection.selectedImages;
                int selectedImagesCount = selectedImages.size();
                if (selectedImagesCount > 0 && adapterPosition < selectedImagesCount) {
                    Iterator<String> iterator = selectedImages.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.equals(path)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                //2:移除图片名称
                ArrayList<String> selectedNames = MusicSelection.selectedNames;
                int selectedNamesCount = selectedNames.size();
                if (selectedNamesCount > 0 && adapterPosition < selectedNamesCount) {
                    Iterator<String> iterator = selectedNames.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.equals(path)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                //3:移除本页面持有的图片列表
                int imagePathCounts = SavePublishActivity.this.imagePaths.size();
                if (imagePathCounts > 0 && adapterPosition < imagePathCounts) {
                    Iterator<String> iterator = SavePublishActivity.this.imagePaths.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.equals(path)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                // The count comes from the static selection, not from imagePaths.
                presenter.updatePhotoCount(MusicSelection.selectedImages.size());
            }
        });
    }

    /**
     * The checks run in order: title, description, type, tags, images, token, object keys. Only
     * the first three kinds of failure show a toast; the rest return silently. Type is "3" with a
     * templateid when a template is present, "2" for exactly one image, and "1" otherwise, e.g.
     * four images without music give "1".
     */
    private void submitPublish() {
        publishParams = new WeakHashMap<>();
        if (mTitle != null) {
            String string = mTitle.getText().toString();
            if (TextUtils.isEmpty(string)) {
                UiUtils.showToast("请输入标题", false);
                return;
            }
            publishParams.put("title", string);
        }
        if (mDesc != null) {
            String string = mDesc.getText().toString();
            if (TextUtils.isEmpty(string)) {
                UiUtils.showToast("请输入描述", false);
                return;
            }
            publishParams.put("desc", string);
        }
        if (!TextUtils.isEmpty(template)) {
            // The template is parsed again here and kept in the field, so a template removed with
            // the delete button is never read.
            musicTemplate = TemplateSerializer.fromJson(template, MusicTemplateBean.Template.class);
            publishParams.put("templateid", musicTemplate.getTemplateid());
            publishParams.put("type", "3");
        } else {
            if (imagePaths.size() == 1) {
                publishParams.put("type", "2");
            } else {
                publishParams.put("type", "1");
            }
        }
        if (tagIds.size() == 0) {
            UiUtils.showToast("请添加至少一个标签哦", false);
            return;
        }
        // For example, tags 3 and 7 become ["3","7"].
        String tagIdsJson = TemplateSerializer.toJson(tagIds);
        publishParams.put("tags", tagIdsJson);

        //检测是否有要发布的图片
        int size = imagePaths.size();
        if (size == 0) {
            return;
        }

        if (ossToken == null) {
            return;
        }
        //检测图片的 objectKey 列表是否为空
        List<String> objectKey = ossToken.getObjectKey();
        if (objectKey == null || objectKey.size() == 0) {
            return;
        }
        //发布
        PublishManager.getInstance().publish(imagePaths, objectKey, publishParams);

        // Closes the selection, filter and music screens, and this screen itself, once the publish
        // has been handed over.
        finishOtherActivities();
    }

    /**
     * Matches by simple class name, so any activity in the stack whose class has one of these four
     * simple names is finished. Each match is removed from the collection returned by
     * ActivityStack.getActivities through its iterator.
     */
    private void finishOtherActivities() {
        Iterator<Activity> iterator = ActivityStack.getActivities().iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            String simpleName = activity.getClass().getSimpleName();
            if (simpleName.equals(ImageSelectorActivity.class.getSimpleName()) ||
                    simpleName.equals(PublishFilterActivity.class.getSimpleName()) ||
                    simpleName.equals(MusicFilterActivity.class.getSimpleName()) ||
                    simpleName.equals(SavePublishActivity.class.getSimpleName())) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    /**
     * Spins the view about its own centre from 0 to 360 degrees, one turn every 2000 ms at
     * constant speed, repeating forever, and keeps the animation in rotateAnimation so it can be
     * cancelled later.
     */
    public void startRotation(ImageView view) {
        if (view == null)
            return;
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }

    /**
     * Stores the token and rebuilds MusicSelection.covers from scratch, keyed by index. Each cover
     * pairs the size of imagePaths[i] with objectKey[i]. For example, keys [k0, k1] give entries 0
     * and 1 holding the first two images' sizes. If there are more keys than paths, imagePaths.get
     * throws.
     */
    @Override
    public void onOssTokenReceived(OssTokenBean bean) {
        ossToken = bean;
        HashMap<Integer, Cover> covers = MusicSelection.covers;
        covers.clear();
        List<String> object_keys = ossToken.getObjectKey();
        if (object_keys != null) {
            int object_keyCounts = object_keys.size();
            for (int i = 0; i < object_keyCounts; i++) {
                Cover cover = new Cover();
                int[] size = ImageUtils.getSize(imagePaths.get(i));
                cover.setWidth(size[0]);
                cover.setHeight(size[1]);
                cover.setImageName(object_keys.get(i));
                covers.put(i, cover);
            }
        }
        PublishManager.getInstance().requestOssToken(this, ossToken);
    }

    @Override
    public void onTagsLoaded(TagBean tagBean) {
        // A null result is ignored, but the list inside it is used without a null check.
        if (tagBean == null) return;
        showTagExamples(tagBean.getList());
    }

    /**
     * Rebuilds a token from the string cached under "oss_token" and passes it to PublishManager.
     * It assigns a local variable, so the ossToken field stays as it was and submitPublish still
     * needs onOssTokenReceived.
     */
    @Override
    public void onError(String errorMsg) {
        String token = SpUtils.getString("oss_token", null);
        OssTokenBean ossToken = TemplateSerializer.fromJson(token, OssTokenBean.class);
        UiUtils.showToast(errorMsg, false);
        PublishManager.getInstance().requestOssToken(this, ossToken);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endless cover rotation when the screen is destroyed.
        if (rotateAnimation != null){
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created in initView; until then there is nothing to update.
        if (presenter == null) return;
        presenter.updatePhotoCount(MusicSelection.selectedImages.size());
    }
}
