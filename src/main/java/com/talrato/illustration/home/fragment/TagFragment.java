/*
 * Shows one tag's projects in a two-column staggered grid with pull-to-refresh and load-more.
 * lazyInit reads the "type" and "tid" arguments, creates the presenter and binds the views, and
 * then autoRefresh starts the first request through onRefresh. The presenter replies with
 * showProjects for page 1, which replaces the list, or appendProjects for later pages, which adds
 * to it and advances page. Both replies drop projects whose cover lacks image URLs, and every
 * reply stops the refresh and load-more indicators. Tapping an item opens project info with the
 * whole list and the tapped position.
 */
package com.talrato.illustration.home.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.TagProjectAdapter;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.presenter.ProjectPresenter3;
import com.talrato.illustration.home.view.ProjectFavoriteView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class TagFragment extends LazyFragment implements ProjectFavoriteView {
    RecyclerView mRecycler;
    SmartRefreshLayout mRefresh;
    private Unbinder unbinder;

    private String type;
    private String tid;
    private ProjectPresenter3 presenter;
    private WeakHashMap<String, Object> requestParams;
    private TagProjectAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * reassigned.
     */
    private List<Project> projects = new ArrayList<>();
    /**
     * Last page loaded. loadNextPage asks for the page after it, so the first load-more asks for
     * page 2.
     */
    private int page = 1;

    private void finishLoading() {
        // mRefresh is null before binding and after unbind.
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    private void readArguments() {
        // Expects a Bundle from newInstance; a missing "type" or "tid" key leaves the field null,
        // and that null is sent in every request.
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        tid = arguments.getString("tid");
        presenter = new ProjectPresenter3();
        this.presenter.attachView(this);
    }

    private void initRecycler() {
        unbinder = ButterKnife.bind(this, getRootView());
        mRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items that are already laid out are not moved between the two
        // columns to close gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(layoutManager);
        // Without an item animator, the full notifyDataSetChanged refreshes update the grid
        // without animation.
        mRecycler.setItemAnimator(null);
        //每个Item四周留出6像素的间距
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each side gets 6 px, so two neighbouring items end up 12 px apart.
                outRect.left = 6;
                outRect.bottom = 6;
                outRect.top = 6;
                outRect.right = 6;
            }
        });
        adapter = new TagProjectAdapter(getContext(), projects);
        mRecycler.setAdapter(adapter);
        adapter.setProjectClickListener(new TagProjectAdapter.ProjectClickListener() {
            @Override
            public void onProjectClick(int position, String pid, int projectType, String uid, String stars, String timestamp) {
                // Passes the full list and not just the tapped item, so the next screen gets every
                // project and the starting position.
                PageTransBean pageTransBean = new PageTransBean(projects, position);
                RouteNavigator.openProjectInfo(pageTransBean);
            }
        });
        mRefresh.setOnMultiPurposeListener(refreshListener);
        // This call produces the first page request by firing onRefresh; nothing else loads page 1
        // at startup.
        mRefresh.autoRefresh();
    }

    /**
     * page is raised only when a result arrives, so a failed request asks for the same page again.
     */
    private void loadNextPage() {
        // Example: after a refresh page is 1, so this requests page 2; if that succeeds,
        // appendProjects sets page to 2 and the next load-more requests 3.
        requestParams = new WeakHashMap<>();
        requestParams.put("tid", tid);
        requestParams.put("size", 15);
        requestParams.put("page", page + 1);
        requestParams.put("type", type);
        requestParams.put("pos", "1");
        this.presenter.loadMoreProjects(requestParams);
    }

    private void reloadFirstPage() {
        // Page 1 goes through loadProject. Later pages go through loadMoreProjects.
        page=1;
        this.requestParams = new WeakHashMap<>();
        this.requestParams.put("tid", this.tid);
        this.requestParams.put("size", 15);
        this.requestParams.put("page", this.page);
        this.requestParams.put("type", this.type);
        this.requestParams.put("pos", "1");
        this.presenter.loadProject(this.requestParams);
    }


    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            loadNextPage();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshlayout, RefreshState oldState, RefreshState newState) {
            // Only delegates to the base listener; the state change adds no behaviour here.
            super.onStateChanged(refreshlayout, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            reloadFirstPage();
        }
    };

    /**
     * 验证cover中图片不为空时在保留相关列表
     *
     * @param projects
     */
    private List<Project> filterValidProjects(List<Project> projects) {
        // Removes entries in place through the iterator and returns the same list, so the list
        // from the bean must be mutable. Example: a cover with image URLs "a" and "" fails the
        // all-non-empty check and the project is removed.
        Iterator<Project> iterator = projects.iterator();
        while (iterator.hasNext()) {
            Project project = iterator.next();
            Project.Cover cover = project.getCover();
            if (cover == null) {
                iterator.remove();
                continue;
            }
            List<Image> imageList = cover.getImages();
            if (imageList == null || imageList.size() == 0) {
                iterator.remove();
                continue;
            }
            boolean imagesAllNotEmpty = true;
            for (int i = 0; i < imageList.size(); i++) {
                if (TextUtils.isEmpty(imageList.get(i).getImage_url())) {
                    imagesAllNotEmpty = false;
                    break;
                }
            }
            if (!imagesAllNotEmpty) {
                iterator.remove();
            }
        }
        return projects;
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.fragment_tag);
        readArguments();
        initRecycler();
    }

    public static TagFragment newInstance(Bundle bundle) {
        // The Bundle must carry "type" and "tid", which readArguments reads in lazyInit.
        TagFragment tagFragment = new TagFragment();
        tagFragment.setArguments(bundle);
        return tagFragment;
    }


    @Override
    protected void onLazyDestroyView() {
        super.onLazyDestroyView();
        // presenter is null if lazyInit never ran.
        if (presenter != null)
            presenter.detachView();
    }


    @Override
    public void showProjects(ProjectBean bean) {
        // Indicators stop before the null check, so a null reply still ends the refresh animation.
        finishLoading();
        if (bean == null) return;
        List<Project> newList = bean.getList();
        if (newList != null && newList.size() > 0) {
            newList = filterValidProjects(newList);
            // If every project is filtered out, the old list stays on screen instead of being
            // cleared.
            if (newList != null && newList.size() > 0) {
                this.projects.clear();
                this.projects.addAll(newList);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void appendProjects(ProjectBean bean) {
        finishLoading();
        if (bean == null) return;
        // page advances for any non-null reply, even one whose list is empty or entirely filtered
        // out, so the next load-more asks for the following page.
        page++;
        List<Project> newList = bean.getList();
        if (newList != null && newList.size() > 0) {
            newList = filterValidProjects(newList);
            if (newList != null && newList.size() > 0) {
                this.projects.addAll(newList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void handleAction(int actionType, String data) {
        super.handleAction(actionType, data);
        finishLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when lazyInit never ran.
        if (null != unbinder)
            unbinder.unbind();
        finishLoading();
    }
}
