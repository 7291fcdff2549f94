/*
 * Drives the user's own profile tab as a view of ProfilePresenter. It requests the header and the
 * first pages of pictures and videos together, and it appends further pages on pull-up for
 * whichever tab the adapter shows. Changing the avatar chains several results: album or camera,
 * then clip, then an upload token, then the OSS upload, then the profile save, then a header
 * reload. The picked and clipped images are carried between these steps in fields.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.recyclerview.SpacingItemDecoration;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.activity.AvatarClipActivity;
import com.talrato.illustration.usercenterlib.adapter.UserCenterAdapter;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;
import com.talrato.illustration.usercenterlib.dialog.UpdateAvatarDialog;
import com.talrato.illustration.usercenterlib.oss.OssUploader;
import com.talrato.illustration.usercenterlib.oss.UploadCallback;
import com.talrato.illustration.usercenterlib.presenter.ProfilePresenter;
import com.talrato.illustration.usercenterlib.view.ProfileEditView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Own-profile tab: the header (avatar, counts, settings and the fans, follows and likes entries)
 * above the own pictures or videos, paged by pull-up. Tapping the avatar picks a new one, clips it,
 * uploads it to OSS and saves its url with modifyUserInfo.
 */
public class UserCenterFragment extends LazyFragment implements ProfileEditView {

    /**
     * Request codes for onActivityResult: album and camera both feed the clip screen, and the clip
     * result starts the upload.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CLIP = 3;
    /**
     * Sent as "size" with every page request.
     */
    private static final int PAGE_SIZE = 15;

    private SmartRefreshLayout mRefresh;
    private UserCenterAdapter adapter;
    private ProfilePresenter presenter;
    /**
     * Each list is replaced when a first page loads and grows as further pages load. Item clicks
     * pass the list to the viewer together with a position that indexes into it.
     */
    private List<Project> picProjects = new ArrayList<>();
    private List<Project> videoProjects = new ArrayList<>();
    /**
     * These are 1-based page counters. loadFirstPage resets them to 1, and each is raised before
     * its load-more request, so the first pull-up asks for page 2.
     */
    private int picturePage = 1;
    private int videoPage = 1;
    /**
     * Set before the camera starts, because the camera writes its photo to this uri;
     * onActivityResult reads it back from here.
     */
    private Uri photoUri;
    /**
     * Set when the clip screen returns, and read later when the upload token arrives.
     */
    private String clippedAvatarPath;

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        // The presenter must be attached before loadFirstPage can issue any fetch.
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.user_center_fragment_layout);
        presenter = new ProfilePresenter();
        presenter.attachView(this);

        mRefresh = getRootView().findViewById(R.id.user_center_refresh);
        RecyclerView recycler = getRootView().findViewById(R.id.user_center_recycler);
        // Two columns, and GAP_HANDLING_NONE keeps items in their columns instead of moving them
        // to fill gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new SpacingItemDecoration(getActivity(), 15, true));
        // With no item animator, replacing the lists or updating the header with a payload runs no
        // change animations.
        recycler.setItemAnimator(null);
        adapter = new UserCenterAdapter(getContext());
        adapter.setListener(userCenterListener);
        recycler.setAdapter(adapter);
        mRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging follows the adapter's static selectedTab: 1 means videos, and any other
                // value means pictures. For example, on the video tab with videoPage 1, a pull-up
                // sets videoPage to 2 and requests page 2.
                if (UserCenterAdapter.selectedTab == 1) {
                    videoPage++;
                    presenter.fetchMoreVideoWorks(pageParams(videoPage));
                } else {
                    picturePage++;
                    presenter.fetchMorePictureWorks(pageParams(picturePage));
                }
            }
        });
    }

    /**
     * Reloads on every return to the screen, so login, logout and edits made elsewhere show.
     */
    @Override
    protected void onLazyResume() {
        // Called on each return to the screen, so the header and works reload every time.
        super.onLazyResume();
        loadFirstPage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The adapter is null until lazyInit has run, so showing the fragment before then loads
        // nothing.
        if (!hidden && adapter != null) {
            loadFirstPage();
        }
    }

    private WeakHashMap<String, Object> pageParams(int page) {
        // Each call builds a fresh map holding page size, page number and the stored token. The
        // token is null when none is saved.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("size", PAGE_SIZE);
        params.put("page", page);
        params.put("access_token", PreferenceUtils.getString("access_token", null));
        return params;
    }

    /**
     * Logged out, the header shows the login prompt and no works are listed.
     */
    private void loadFirstPage() {
        // No request is sent when logged out, so the refresh indicators are stopped here directly.
        if (!UserManager.isLoggedIn()) {
            picProjects.clear();
            videoProjects.clear();
            adapter.setUserInfo(null);
            adapter.setPictureProjects(picProjects);
            adapter.setVideoProjects(videoProjects);
            finishRefresh();
            return;
        }
        // The header request and both first-page requests go out together. Each works callback
        // stops the indicators when it returns.
        picturePage = 1;
        videoPage = 1;
        presenter.fetchUserInfo(PreferenceUtils.getString("access_token", null));
        presenter.fetchOwnPictureWorks(pageParams(picturePage));
        presenter.fetchVideoWorks(pageParams(videoPage));
    }

    /**
     * This ends both the pull-down and the pull-up indicator, so any callback can call it,
     * whichever gesture started the load.
     */
    private void finishRefresh() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    private UserCenterAdapter.UserCenterListener userCenterListener = new UserCenterAdapter.UserCenterListener() {
        @Override
        public void onAvatarClick() {
            // There is no activity once the fragment is detached, and the dialog needs one.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            new UpdateAvatarDialog(activity, new UpdateAvatarDialog.OnAvatarSelectedListener() {
                @Override
                public void onCameraChosen() {
                    // The photo is written to the same cache file each time, replacing the
                    // previous one. The authority must match a FileProvider declared for the app.
                    File photo = new File(getContext().getCacheDir(), "avatar_photo.jpg");
                    photoUri = FileProvider.getUriForFile(getContext(), "com.talrato.illustration.photo_provider", photo);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // This lets the camera app write to the uri.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, REQUEST_CAMERA);
                }

                @Override
                public void onAlbumChosen() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_ALBUM);
                }
            }).show();
        }

        @Override
        public void onItemClick(int position, String pid, int type, String stars, String createTime) {
            // Type 3 is a video work; the others open in the picture viewer with their tab's list.
            if (type == 3) {
                // The viewer gets the logged-in uid, or an empty string when no user info is held.
                UserInfoBean user = UserManager.getInstance().getUserInfo();
                RouteNavigator.openVideoViewer(pid, user == null ? "" : user.getUid(), null, stars, createTime, "");
            } else {
                // The position came from the tab shown when the item was tapped, so it indexes
                // that tab's list.
                List<Project> list = UserCenterAdapter.selectedTab == 1 ? videoProjects : picProjects;
                RouteNavigator.openProjectInfo(new PageTransBean(list, position));
            }
        }

        @Override
        public void onTabSelected(int tabIndex) {
            // The adapter has switched its list already; paging follows UserCenterAdapter.selectedTab.
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored at every step, which leaves the avatar flow
        // where it stopped.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The album returns the picked image in data, and the camera returns nothing, so the
        // camera branch uses photoUri. The clip screen's result starts the token request.
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            openClip(data.getData());
        } else if (requestCode == REQUEST_CAMERA && photoUri != null) {
            openClip(photoUri);
        } else if (requestCode == REQUEST_CLIP && data != null && data.getData() != null) {
            // The uri's path is used as a local file path for the upload.
            clippedAvatarPath = data.getData().getPath();
            presenter.fetchAvatarOssToken(1);
        }
    }

    private void openClip(Uri image) {
        Intent intent = new Intent(getContext(), AvatarClipActivity.class);
        intent.setData(image);
        startActivityForResult(intent, REQUEST_CLIP);
    }

    @Override
    public void onAvatarTokenLoaded(AvatarOssTokenBean bean) {
        // The upload needs at least one object key and a clipped image. If either is missing, the
        // token is dropped silently.
        if (bean == null || bean.getObjectKey() == null || bean.getObjectKey().isEmpty()
                || clippedAvatarPath == null) {
            return;
        }
        // The uploader is initialised with this token before each upload, and the image goes to
        // the first object key.
        OssUploader.getInstance().init(getAppContext(), bean);
        OssUploader.getInstance().upload(bean.getObjectKey().get(0), clippedAvatarPath, new UploadCallback() {
            @Override
            public void onSuccess(final String url) {
                // Upload callbacks are posted to the UI thread and dropped if the fragment has no
                // activity by then.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The header row at position 0 gets the new url as a payload before the
                        // server save finishes.
                        adapter.notifyItemChanged(0, url);
                        presenter.updateProfile(url, "/api/users/modifyUserInfo");
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showToast("上传失败", false);
                    }
                });
            }
        });
    }

    /**
     * Runs the action on the activity's UI thread, and does nothing when the fragment is detached.
     */
    private void runOnUiThread(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        adapter.setUserInfo(userInfoBean);
    }

    /**
     * The avatar was saved: the header is reloaded from the server.
     */
    @Override
    public void onProfileUpdated() {
        // After the save, the header is rebuilt from fresh server data rather than from the
        // uploaded url.
        presenter.fetchUserInfo(PreferenceUtils.getString("access_token", null));
    }

    @Override
    public void onPictureWorksLoaded(UserProjectBean projectBean) {
        // A null reply or a null list becomes an empty list. Otherwise the reply's own list
        // becomes picProjects, and later pages are appended into it.
        finishRefresh();
        picProjects = projectBean == null || projectBean.getList() == null
                ? new ArrayList<Project>() : projectBean.getList();
        adapter.setPictureProjects(picProjects);
    }

    @Override
    public void onMorePictureWorksLoaded(UserProjectBean projectBean) {
        finishRefresh();
        if (projectBean != null && projectBean.getList() != null) {
            // The page is added both to the fragment's list and to the adapter, so click positions
            // stay in step with the grid.
            picProjects.addAll(projectBean.getList());
            adapter.appendPictureProjects(projectBean.getList());
        }
    }

    @Override
    public void onVideoWorksLoaded(UserProjectBean projectBean) {
        // Follows the same null handling and list replacement as the picture first page.
        finishRefresh();
        videoProjects = projectBean == null || projectBean.getList() == null
                ? new ArrayList<Project>() : projectBean.getList();
        adapter.setVideoProjects(videoProjects);
    }

    @Override
    public void onMoreVideoWorksLoaded(UserProjectBean projectBean) {
        finishRefresh();
        if (projectBean != null && projectBean.getList() != null) {
            // Appends to both lists, as for pictures, so video click positions match the grid.
            videoProjects.addAll(projectBean.getList());
            adapter.appendVideoProjects(projectBean.getList());
        }
    }

    @Override
    public void showError(int code, String error) {
        // Failures only stop the indicators; the page counter keeps its raised value.
        finishRefresh();
    }

    @Override
    public void handleAction(int actionId, String msg) {
        super.handleAction(actionId, msg);
        finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching the view stops the presenter from calling back into a destroyed fragment.
            presenter.detachView();
        }
    }
}
