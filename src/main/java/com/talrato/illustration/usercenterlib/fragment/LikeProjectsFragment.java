/*
 * Shows a user's liked projects through a presenter and a pull-to-refresh grid. lazyInit restores
 * the user id, then initData binds the views, registers for EventBus events and attaches the
 * presenter. initViews then sets up the grid and calls autoRefresh for the first load; initData
 * must run first because initViews uses the bound views. A pull-down calls refreshData and a
 * pull-up calls loadMore, and each sends page, size and uid to the presenter. The ProjectListView
 * callbacks filter each returned page and keep the projects list and the adapter in step.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.common.event.LabelCount;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.UserCenterAdapter2;
import com.talrato.illustration.usercenterlib.presenter.PictureWorksPresenter;
import com.talrato.illustration.usercenterlib.view.ProjectListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the projects a user has liked in a two-column staggered grid, ten per page, and drops any
 * whose pid a LabelCount event with likeStatus 0 names.
 */
public class LikeProjectsFragment extends LazyFragment implements ProjectListView {

    /**
     * Set by setUserId for this instance and kept in the saved instance state.
     */
    private String userId;

    private PictureWorksPresenter presenter;
    private Unbinder unbinder;
    /**
     * Mirrors the adapter's content in the same order; the cover click passes this list with the
     * clicked position, so the two must stay in step.
     */
    private List<Project> projects;
    /**
     * Reused for every request; refreshData and loadMore overwrite the same three keys, page, size
     * and uid, each time.
     */
    private WeakHashMap<String, Object> requestParams;

    private UserCenterAdapter2 adapter;

    /**
     * This and the view fields below are package-private so the binding class can assign them;
     * they are null until ButterKnife.bind runs and again after unbind.
     */
    SmartRefreshLayout mRefresh;

    RecyclerView mRecycler;

    LinearLayout mEmptyView;
    TextView mEmptyMsg;
    ImageView mEmptyIcon;

    /**
     * This is the page last loaded. A refresh resets it to 1 and each load-more raises it
     * first, and steps it back when nothing arrives, so the first load-more asks for page 2.
     */
    private int page = 1;

    /**
     * A pull-down starts refreshData and a pull-up starts loadMore; onStateChanged only defers to
     * the parent.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMore();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshData();
        }
    };

    /**
     * Ends both the refresh and the load-more animation, but only while the layout is bound and
     * shown; a hidden layout is left as it is.
     */
    private void finishRefreshing() {
        if (mRefresh != null) {
            if (mRefresh.isShown()) {
                mRefresh.finishLoadMore();
                mRefresh.finishRefresh();
            }
        }
    }

    private void initData() {
        projects = new ArrayList<>();
        View view = getRootView();

        // EventBus.register throws if this object is already registered, so the check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Binds the view fields here, before initViews reads them.
        unbinder = ButterKnife.bind(this, view);

        requestParams = new WeakHashMap<>();
        presenter = new PictureWorksPresenter();
        presenter.attachView(this);
    }

    private void initViews() {
        mRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items around to close gaps
        // between the two columns.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets 6 pixels on each side, so two neighbouring cards sit 12 pixels
                // apart while the outer edge gap is 6.
                outRect.left = 6;
                outRect.bottom = 6;
                outRect.top = 6;
                outRect.right = 6;
            }
        });
        // With no item animator, list updates show at once without add, remove or change
        // animations.
        mRecycler.setItemAnimator(null);

        adapter = new UserCenterAdapter2(getContext());

        mRecycler.setAdapter(adapter);

        mRefresh.setOnMultiPurposeListener(refreshListener);
        // autoRefresh fires onRefresh on the listener set just above, which runs refreshData for
        // page 1, so the listener has to be set first.
        mRefresh.autoRefresh();

        adapter.setOnCoverClickListener(new UserCenterAdapter2.OnCoverClickListener() {
            @Override
            public void onCoverClick(int position, String pid, int index, String pName, String pUrl) {
                // Opens the project page with the whole projects list and the clicked position, so
                // position must index projects the same way it indexes the adapter.
                PageTransBean transBean = new PageTransBean(projects, position);
                RouteNavigator.openProjectInfo(transBean);
            }
        });

        mEmptyIcon.setBackgroundResource(R.mipmap.user_projects_empty);
        mEmptyMsg.setText("没有喜欢的作品哦");
    }

    private void loadMore() {
        // Raised before the request, e.g. from 1 to 2 after a refresh; onMoreProjectsLoaded or
        // noMoreData steps it back when nothing comes.
        page++;
        requestParams.put("page", page);
        requestParams.put("size", 10);
        // uid is null here if setUserId was never called and no saved state held one.
        requestParams.put("uid", userId);
        presenter.fetchMoreLikedWorks(requestParams);
    }

    private void refreshData() {
        // A refresh always starts again from page 1, whatever page load-more had reached.
        page = 1;
        requestParams.put("page", page);
        requestParams.put("size", 10);
        requestParams.put("uid", userId);
        presenter.fetchLikedWorks(requestParams);
    }

    /**
     * Removes in place every project whose pid equals the given one, so duplicates all go, and
     * returns the same list. Projects with an empty pid are kept, and a null pid matches nothing.
     */
    private List<Project> removeProjectById(List<Project> projects, String pid) {

        Iterator<Project> iterator = projects.iterator();
        while (iterator.hasNext()) {
            Project project = iterator.next();
            String pId = project.getPid();
            if (!TextUtils.isEmpty(pId)) {
                if (pId.equals(pid)) {
                    iterator.remove();
                }
            }
        }
        return projects;
    }

    // Drops projects without a cover, without cover images, or with any image lacking a URL.
    private List<Project> removeInvalidProjects(List<Project> projects) {
        Iterator<Project> iterator = projects.iterator();

        while (iterator.hasNext()) {
            Project project = iterator.next();
            Project.Cover cover = project.getCover();
            if (cover == null) {
                iterator.remove();
                continue;
            }
            List<Image> coverList = cover.getImages();
            if (coverList == null || coverList.size() == 0) {
                iterator.remove();
                continue;
            }
            // A single image with an empty or null URL removes the whole project.
            boolean hasEmptyUrl = false;
            for (int i = 0; i < coverList.size(); i++) {
                if (TextUtils.isEmpty(coverList.get(i).getImage_url())) {
                    hasEmptyUrl = true;
                    break;
                }
            }
            if (hasEmptyUrl) {
                iterator.remove();
            }
        }
        return projects;
    }

    @Override
    public void onProjectsLoaded(UserProjectBean data) {
        // Clears the loading indicators and hides the empty view before any check, so even a null
        // result ends the refresh.
        finishRefreshing();
        mEmptyView.setVisibility(View.GONE);

        if (data == null) {
            return;
        }

        List<Project> datas = data.getList();
        if (datas != null && datas.size() > 0) {
            // Filters datas in place. If every project is dropped, the second check fails and
            // projects and the adapter keep what they held before.
            removeInvalidProjects(datas);
            if (datas != null && datas.size() > 0) {
                // A refresh replaces the list: e.g. 10 projects arrive and 2 lack covers, so
                // projects and the adapter now hold the other 8.
                projects.clear();
                projects.addAll(datas);

                adapter.setProjects(datas);
            }
        }
    }

    @Override
    public void onMoreProjectsLoaded(UserProjectBean data) {
        finishRefreshing();
        // mEmptyView is checked for null because unbind clears it.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

        if (data == null) return;

        List<Project> datas = data.getList();
        if (datas != null && datas.size() > 0) {
            // Same filter as a refresh, but the remaining projects are appended to both projects
            // and the adapter instead of replacing them.
            removeInvalidProjects(datas);
            if (datas != null && datas.size() > 0) {
                projects.addAll(datas);
                adapter.appendProjects(datas);
            }
        } else if (page > 1) {
            page--;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under userId so lazyInit can read it back after the fragment is recreated.
        outState.putString("userId", userId);
    }

    @Override
    public void onLazyDestroyView() {
        super.onLazyDestroyView();
        // Clears the view fields, detaches the presenter and unregisters from EventBus, so no
        // LabelCount event reaches this fragment after its views are gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }

        if (mRefresh != null) {
            finishRefreshing();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only code 212 can show the empty view, and only while nothing has been loaded. Other codes
     * just go through finishRefreshing.
     */
    @Override
    public void noMoreData(int code, String data) {
        finishRefreshing();
        // Steps back the page loadMore raised, never below 1; after a refresh page is already 1
        // and stays there.
        if (page > 1) {
            page--;
        }

        if (code == 212) {
            if (mEmptyView != null) {
                if (projects.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Removes the project from the list when the event likeStatus is zero.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSysEvent(LabelCount event) {
        // Delivered on the main thread, so the adapter may be updated here. event.pid is matched
        // against each project's pid.
        if (event == null) {
            return;
        }

        // Any other likeStatus leaves the list unchanged.
        if (event.likeStatus == 0) {
            removeProjectById(projects, event.pid);
            // The adapter exists only once initViews has run.
            if (adapter != null) {
                adapter.setProjects(projects);
            }
        }
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.like_projects_fragment);
        // A user id set through setUserId wins; the saved one is used only when none was set.
        if (userId == null && savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
        }

        initData();
        initViews();
    }
}
