/*
 * Shows a user's liked projects in a two-column staggered grid with pull-to-refresh and load-more
 * paging. Lazy init binds views, registers with EventBus, attaches a VideoWorksPresenter and
 * starts a refresh; the presenter answers through onCollectsLoaded, onMoreCollectsLoaded and
 * noMoreData. Each response is filtered down to projects that have a cover and image URLs before
 * it reaches the local projects list and the adapter. The page counter is rolled back when a page
 * brings nothing. NameSize events with starStatus 0 remove a project, and view teardown undoes the
 * binding, the presenter attachment and the EventBus registration.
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
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.UserCenterAdapter2;
import com.talrato.illustration.usercenterlib.presenter.VideoWorksPresenter;
import com.talrato.illustration.usercenterlib.view.ProjectCollectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikeLoveFragment extends LazyFragment implements ProjectCollectView {
    /**
     * Assigned by LikeLoveFragment_ViewBinding during ButterKnife.bind and set back to null by
     * unbind, so these are usable only between initPresenter and onLazyDestroyView.
     */
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    TextView mEmptyMsg;
    ImageView mEmptyIcon;

    private Unbinder unbinder;
    private UserCenterAdapter2 adapter;
    private VideoWorksPresenter presenter;

    /**
     * Holds the same projects as the adapter; it is passed to the project info page on a cover tap
     * and used for the empty check in noMoreData.
     */
    private List<Project> projects;
    /**
     * One map is reused for every request, so each call overwrites page, size and uid before
     * handing it to the presenter.
     */
    private WeakHashMap<String, Object> requestParams;
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;
    /**
     * Per instance, so each fragment sends the uid set through its own setUserId; kept in the
     * saved instance state.
     */
    private String userId;
    /**
     * onRefresh reloads from page 1, and onLoadMore loads the next page.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        // The root view must be inflated before initPresenter binds the view fields against it.
        inflateRootView(R.layout.like_projects_fragment);
        // A uid set through setUserId takes precedence; the saved one is used only when none was
        // set.
        if (userId == null && savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
        }

        // initPresenter must run first: initViews uses the bound views and starts a refresh that
        // needs the presenter.
        initPresenter();
        initViews();
    }

    private void finishRefreshing() {
        // Both finish calls are made because a response may end either a refresh or a load-more.
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    private void initPresenter() {
        projects = new ArrayList<>();

        View root = getRootView();

        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        // Binding fills mRefresh, mRecycler and the empty-view fields that initViews uses next.
        unbinder = ButterKnife.bind(this, root);
        requestParams = new WeakHashMap<>();
        presenter = new VideoWorksPresenter();
        presenter.attachView(this);
    }

    private void initViews() {
        mRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items from being moved between columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Six pixels on every side, so adjacent items end up 12 pixels apart.
                outRect.left = 6;
                outRect.bottom = 6;
                outRect.top = 6;
                outRect.right = 6;
            }
        });
        mRecycler.setItemAnimator(null);
        adapter = new UserCenterAdapter2(getContext());
        mRecycler.setAdapter(adapter);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        // autoRefresh triggers the listener's onRefresh, which requests page 1.
        mRefresh.autoRefresh();


        adapter.setOnCoverClickListener(new UserCenterAdapter2.OnCoverClickListener() {
            @Override
            public void onCoverClick(int position, String projectName, int templateId,
                                     String projectId, String uid) {
                // Only the shared projects list and the tapped position are passed on; the other
                // callback arguments are ignored.
                RouteNavigator.openProjectInfo(new PageTransBean(projects, position));
            }
        });

        mEmptyIcon.setBackgroundResource(R.mipmap.user_projects_empty);
        mEmptyMsg.setText("没有喜欢的作品哦");
    }

    /**
     * page advances before the request and is rolled back when nothing arrives.
     */
    private void loadMore() {
        page++;
        // Example: after a refresh page is 1, so the first load-more asks for page 2 with 10
        // items.
        requestParams.put("page", page);
        requestParams.put("size", 10);
        requestParams.put("uid", userId);
        presenter.fetchMoreFavorites(requestParams);
    }

    private void refreshData() {
        // Resetting to 1 makes the next load-more ask for page 2 again.
        page = 1;
        requestParams.put("page", page);
        requestParams.put("size", 10);
        requestParams.put("uid", userId);

        presenter.fetchFavorites(requestParams);

    }

    /**
     * Removes in place every project whose pid equals pid. Empty pids never match.
     */
    private List<Project> removeProject(List<Project> projects, String pid) {
        Iterator<Project> iterator = projects.iterator();
        while (iterator.hasNext()) {
            Project project = iterator.next();
            String projectPid = project.getPid();
            if (!TextUtils.isEmpty(projectPid)) {
                if (projectPid.equals(pid)) {
                    iterator.remove();
                }
            }
        }
        return projects;
    }

    /**
     * Removes in place every project with no cover, no cover images, or any image with an empty
     * URL, and returns the same list. For example, a project with three images whose second URL is
     * empty is dropped; the break ends the inner loop because iterator.remove may run only once
     * per next.
     */
    private List<Project> filterValidProjects(List<Project> projects) {
        Iterator<Project> iterator = projects.iterator();
        while (iterator.hasNext()) {
            Project project = iterator.next();
            Project.Cover cover = project.getCover();

            // filter invalid project
            if (cover == null) {
                iterator.remove();
                continue;
            }

            List<Image> images = cover.getImages();
            if (images == null || images.size() == 0) {
                iterator.remove();
                continue;
            }

            for (int i = 0; i < images.size(); i++) {
                String url = images.get(i).getImage_url();
                if (TextUtils.isEmpty(url)) {
                    iterator.remove();
                    break;
                }
            }
        }
        return projects;

    }


    /**
     * Handles a page-1 response: it stops the refresh and hides the empty view. Projects and
     * adapter contents are replaced only if at least one project survives filtering, so a missing,
     * empty or fully filtered page leaves the old items shown.
     */
    @Override
    public void onCollectsLoaded(UserProjectBean projectsPackage) {

        finishRefreshing();

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (projectsPackage == null) {
            return;
        }

        List<Project> projectList = projectsPackage.getList();
        if (projectList != null && projectList.size() > 0) {
            //对视频的各种过滤操作
            filterValidProjects(projectList);

            if (projectList != null && projectList.size() > 0) {
                projects.clear();
                // projects is refilled with the same elements given to the adapter, so a tapped
                // position points at the same project in both.
                projects.addAll(projectList);
                adapter.setProjects(projectList);
            }
        }
    }

    /**
     * Handles a load-more response: a missing or empty list rolls page back by one. Otherwise the
     * filtered projects are appended to both projects and the adapter; a page that filtering
     * empties completely keeps its page number.
     */
    @Override
    public void onMoreCollectsLoaded(UserProjectBean projectsPackage) {
        finishRefreshing();

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

        if (projectsPackage == null || projectsPackage.getList() == null || projectsPackage.getList().isEmpty()) {
            if (page > 1) {
                // Example: a load-more that asked for page 3 and got nothing sets page back to 2,
                // so the next load-more asks for page 3 again.
                page--;
            }
            return;
        }

        List<Project> projectList = projectsPackage.getList();
        if (projectList != null && projectList.size() > 0) {
            //对视频的各种过滤操作
            filterValidProjects(projectList);

            if (projectList != null && projectList.size() > 0) {
                projects.addAll(projectList);
                adapter.appendProjects(projectList);
            }
        }
    }


    /**
     * The uid is read each time a request is built, so a value set later takes effect from the
     * next refresh or load-more.
     */
    public void setUserId(String data) {
        this.userId = data;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in lazyInit when no uid was set on the new instance.
        outState.putString("userId", userId);
    }

    @Override
    public void onLazyDestroyView() {
        // Reverses initPresenter: it releases the view bindings, detaches the presenter and
        // unregisters from EventBus, so no later response or event reaches the destroyed views.
        super.onLazyDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.detachView();
        }
        if (mRefresh != null) {
            finishRefreshing();
        }
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void noMoreData(int code, String message) {

        // Called when the presenter reports no data. page is rolled back as after an empty
        // load-more, and the empty view is shown only for code 212 while nothing is listed.
        // Example: a first refresh answered with 212 leaves page at 1 and, with projects empty,
        // shows the empty view.
        finishRefreshing();

        if (page > 1) {
            page--;
        }

        if (code == 212 && projects.size() == 0) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delivered on the main thread, so projects and the adapter are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarEvent(NameSize bean) {
        if (bean == null) {
            return;
        }

        // Only starStatus 0 removes, matching bean.pid against each pid. The adapter is then reset with
        // the shared list.
        if (bean.starStatus == 0) {
            removeProject(projects, bean.pid);
            if (adapter != null) {
                adapter.setProjects(projects);
            }
        }
    }
}
