/*
 * Lists the projects returned for the stored access token in a two-column staggered grid, with
 * pull-to-refresh and load-more handled by a SmartRefreshLayout. A refresh sends page 1 through
 * the presenter's fetchVideoWorks, and a load-more sends page + 1 through fetchMoreVideoWorks. The
 * presenter answers through the ProfileEditView callbacks: onVideoWorksLoaded replaces the list,
 * while onMoreVideoWorksLoaded appends to it and advances the page counter. Every response passes
 * through filterValidProjects before it reaches the projects list and the adapter. initView binds
 * the views and calls initData, which creates the presenter, so both must be done before any load;
 * onDestroy unbinds the views and detaches the presenter.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.recyclerview.SpacingItemDecoration;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.PicManageAdapter;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;
import com.talrato.illustration.usercenterlib.presenter.ProfilePresenter;
import com.talrato.illustration.usercenterlib.view.ProfileEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class VideoManageActivity extends BKBaseFragmentActivity implements ProfileEditView {

    private Unbinder unbinder;
    private ProfilePresenter presenter;
    /**
     * Rebuilt on every request, holding size, page and, when one is stored, access_token.
     */
    private WeakHashMap<String, Object> params;
    private PicManageAdapter adapter;
    /**
     * Kept in step with what the adapter shows; its size decides whether an error for action 212
     * switches to the empty view.
     */
    private List<Project> projects;
    /**
     * These view fields are assigned by VideoManageActivity_ViewBinding and set back to null by
     * unbind, which is why later callbacks check them for null.
     */
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    TextView mEmptyMsg;
    ImageView mEmptyIcon;
    ImageView mBack;
    /**
     * Number of the last page taken into the list: loadFirstPage resets it to 1 and only
     * onMoreVideoWorksLoaded raises it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_manage;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    public void handleAction(int action, String error) {
        super.handleAction(action, error);
        // Both indicators are stopped because the caller does not say whether a refresh or a
        // load-more failed.
        finishRefreshing();
        // The empty view appears only when nothing is listed, so a failed load-more leaves the
        // items already shown in place.
        if (action == 212 && projects.size() == 0 && mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        // The bound view fields are null before this call, so it must come before any use of them
        // below.
        unbinder = ButterKnife.bind(this);
        findViewById(R.id.common_divide).setVisibility(View.VISIBLE);
        TextView title = findViewById(R.id.common_title);
        title.setText("画册管理");
        // initData creates the projects list and the presenter that the refresh listener and the
        // callbacks use, so it runs before the listener is attached and autoRefresh starts a load.
        initData();
        mRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items between the two columns to close
        // gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(manager);
        mRecycler.addItemDecoration(new SpacingItemDecoration(this, 15, false));
        // A null item animator turns off add, remove and change animations when the adapter
        // updates.
        mRecycler.setItemAnimator(null);
        adapter = new PicManageAdapter(getContext());
        mRecycler.setAdapter(adapter);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        // autoRefresh fires onRefresh on the listener attached above, which loads page 1.
        mRefresh.autoRefresh();
        adapter.setOnPicManageListener(new PicManageAdapter.PicManageListener() {
        });
        mEmptyIcon.setBackgroundResource(R.mipmap.user_projects_empty);
        mEmptyMsg.setText("通过“画册”功能\n整理你喜爱的作品！");
        initBackButton();
    }

    private void initBackButton() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setUserId(String id) {

    }

    /**
     * Builds the request for the next page. The counter is raised when that page arrives, so after
     * a first load of page 1 this asks for page 2, with 10 items per page.
     */
    private void loadNextPage() {
        params = new WeakHashMap<>();
        params.put("size", 10);
        params.put("page", page + 1);
        String token = PreferenceUtils.getString("access_token", null);
        // Without a stored token the request carries only size and page.
        if (token != null) {
            params.put("access_token", token);
        }
        presenter.fetchMoreVideoWorks(params);
    }

    private void loadFirstPage() {
        // Resetting here drops load-more progress: after pages 1 to 3 were loaded, a refresh
        // starts again at 1 and the next load-more asks for 2.
        page = 1;
        String token = PreferenceUtils.getString("access_token", null);
        params = new WeakHashMap<>();
        params.put("size", 10);
        params.put("page", page);
        if (token != null) {
            params.put("access_token", token);
        }
        presenter.fetchVideoWorks(params);
    }

    /**
     * onLoadMore leads to loadNextPage and onRefresh leads to loadFirstPage. onStateChanged only
     * forwards to super.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadNextPage();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadFirstPage();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }
    };

    @Override
    public void onUserInfoLoaded(UserInfoBean user) {

    }

    @Override
    public void onVideoWorksLoaded(UserProjectBean projectBean) {
        // The indicators stop and the empty view hides before the body is checked, so a null
        // response leaves the old list on screen without a placeholder.
        finishRefreshing();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (projectBean == null) {
            return;
        }
        List<Project> newProjects = projectBean.getList();
        if (newProjects != null && newProjects.size() > 0) {
            // filterValidProjects removes items from newProjects in place, so the size check below
            // sees the filtered list; 10 items of which 3 lack a cover URL leave 7 that replace
            // the whole list, while 10 of 10 removed falls through to showEmptyView.
            filterValidProjects(newProjects);
            if (newProjects != null && newProjects.size() > 0) {
                projects.clear();
                projects.addAll(newProjects);
                adapter.setProjects(newProjects);
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onPictureWorksLoaded(UserProjectBean userProjectBean) {

    }

    @Override
    public void onMorePictureWorksLoaded(UserProjectBean projectBean) {

    }

    @Override
    public void onAvatarTokenLoaded(AvatarOssTokenBean avatarOssTokenBean) {

    }

    @Override
    public void onProfileUpdated() {

    }

    @Override
    public void onMoreVideoWorksLoaded(UserProjectBean userProjectBean) {
        finishRefreshing();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (userProjectBean == null) {
            return;
        }
        // page advances for every non-null response, including one whose list is empty or fully
        // filtered out; with page 1 and a reply to the request for page 2, page becomes 2 and the
        // next load-more asks for 3.
        page++;
        List<Project> list = userProjectBean.getList();
        if (list != null && list.size() > 0) {
            // Filtered items are added to the end of both projects and the adapter, keeping the
            // two in the same order; a page with no valid items adds nothing and keeps the current
            // ones.
            filterValidProjects(list);
            if (list != null && list.size() > 0) {
                projects.addAll(list);
                adapter.appendProjects(list);
            }
        }
    }

    @Override
    public void showError(int action, String errorMessage) {
        // The base handleAction is called directly rather than this class's override, and the
        // indicator and empty-view handling is done again below.
        super.handleAction(action, errorMessage);
        finishRefreshing();
        // For action 212, an empty list is cleared and the empty view is shown.
        if (action == 212 && projects.size() == 0) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                projects.clear();
                adapter.setProjects(new ArrayList<Project>());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets every bound view field to null, so callbacks that arrive afterwards find
        // mRefresh and mEmptyView null and skip their view updates.
        if (unbinder != null) unbinder.unbind();
        if (presenter != null) presenter.detachView();
        if (mRefresh != null) {
            finishRefreshing();
        }
    }

    private void showEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            // The list and the adapter are both emptied so no stale items remain under the
            // placeholder.
            projects.clear();
            adapter.setProjects(new ArrayList<Project>());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 and resets the page counter to 1.
        loadFirstPage();
    }

    private void finishRefreshing() {
        // isShown is true only while the layout and all its ancestors are visible; both finish
        // calls run since either a refresh or a load-more may be pending.
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    private void initData() {
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            // The uid of the user held by UserManager is passed to setUserId; with no user,
            // nothing is passed.
            setUserId(user.getUid());
        }
        projects = new ArrayList<>();
        params = new WeakHashMap<>();
        presenter = new ProfilePresenter();
        // Attaching this activity makes it the target of the presenter's ProfileEditView
        // callbacks.
        presenter.attachView(this);
    }

    /**
     * 过滤掉封面缺失或封面图片地址为空的画册
     *
     * @param projects 画册列表
     */
    private List<Project> filterValidProjects(List<Project> projects) {
        // The list is changed in place through Iterator.remove, so it must be modifiable, and
        // callers read the filtered items from the same list they passed; removing through the
        // list inside a for-each loop would throw ConcurrentModificationException for an
        // ArrayList.
        for (Iterator<Project> iterator = projects.iterator(); iterator.hasNext(); ) {
            Project project = iterator.next();
            Project.Cover cover = project.getCover();
            if (cover == null) {
                iterator.remove();
                continue;
            }
            List<Image> images = cover.getImages();
            if (images == null || images.size() == 0) {
                iterator.remove();
                continue;
            }
            boolean isCoverInvalid = false;
            // One empty URL invalidates the whole project: a cover with two images whose second
            // image_url is empty gets the project removed.
            for (int i = 0; i < images.size(); i++) {
                String url = images.get(i).getImage_url();
                if (TextUtils.isEmpty(url)) {
                    isCoverInvalid = true;
                    break;
                }
            }
            if (isCoverInvalid) {
                iterator.remove();
            }
        }
        // Returns the same list object it was given.
        return projects;
    }
}
