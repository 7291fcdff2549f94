/*
 * Shows a swipeable pager of projects and extends it page by page from the server. It has two
 * entry modes that share the same lists. With pageTrans present, it starts from a passed list and
 * position, drops types 4 and 5, and loads more through the passed api path. Otherwise it loads by
 * projectId through the pid api. Presenter results arrive in showProject, which appends to the
 * lists. On back, list entry posts a ProjectAddEvent with the newly loaded projects, the next page
 * number and the position in the original list.
 */
package com.talrato.illustration.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.SharedElementCallback;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.event.ProjectAddEvent;
import com.talrato.illustration.common.event.Marker;
import com.talrato.illustration.home.adapter.ProjectInfoPagerAdapter;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.presenter.ProjectPresenter;
import com.talrato.illustration.home.view.ProjectView;
import com.talrato.illustration.home.fragment.ProjectInfoFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品的具体页面，作品可翻页的入口，支持从传递作品列表的具体位置或信息流翻页，
 * 或者从跳转链接的页面进入
 */
@Route(path = "/home/projectinfo")
public class ProjectInfoActivity extends BKBaseFragmentActivity implements ProjectView {

    /* 传递过来的pageTransBean对象，包含页码、apipath和作品列表等，如缺失则是通过跳转链接进入 */
    @Autowired(name = "pageTransBean")
    public PageTransBean pageTrans;

    /* 跳转链接进入时的作品id */
    @Autowired(name = "pid")
    public String projectId;

    /**
     * ButterKnife.bind in initView sets these two fields through ProjectInfoActivity_ViewBinding,
     * so they are null before that call.
     */
    ViewPager mViewPager;
    ProgressBar mProgressBar;
    private ProjectInfoPagerAdapter projectAdapter;
    private ProjectPresenter presenter;

    /* 原始作品列表，用于查找当前作品的下标 */
    private List<Project> projectList = new ArrayList<>();
    /* 最新加载的作品列表，用于页面退出时传递给上个页面 */
    private List<Project> loadedProjects = new ArrayList<>();
    /* 过滤后的作品列表，直接设置给适配器 */
    private List<Project> filteredProjects = new ArrayList<>();
    /**
     * Holds the next page to request. Each request sends the current value and then increments it,
     * so starting from 3 the request carries page 3 and pageNum becomes 4.
     */
    private int pageNum = 1;
    /**
     * One map is reused for every load, so keys put by an earlier request stay until a later
     * request overwrites them.
     */
    private WeakHashMap<String, Object> requestParams = new WeakHashMap<>();
    /**
     * Index into filteredProjects. The page listener and loadIntentData set it, and the shared
     * element callback and onBackPressed read it.
     */
    private int currentIndex;

    /**
     * This field and from are copied from pageTrans and used only when building the
     * ProjectAddEvent on back.
     */
    private String categoryId;
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_info;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * Creates the adapter, presenter and page listener before calling loadIntentData, because
     * loadIntentData hands lists to projectAdapter and may call the presenter at once.
     */
    @Override
    protected void initView() {
        /* 开始之前被推迟的入场过渡动画 */
        supportStartPostponedEnterTransition();

        // Must run before any use of mViewPager or mProgressBar below.
        ButterKnife.bind(this);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        // Attaching the view lets loadProjects results come back through showProject.
        presenter = new ProjectPresenter();
        presenter.attachView(this);

        projectAdapter = new ProjectInfoPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(projectAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                /* 滑到倒数第二个作品时加载更多 */
                int index = filteredProjects.size() - 2;
                // The trigger fires only on the second-to-last page. For example, with 10 filtered
                // projects index is 8, so selecting the ninth page loads more. With fewer than two
                // items, index is negative and nothing loads.
                if (position == index && pageTrans != null && pageTrans.isCanLoadMore) {
                    /* 根据传递过来的api不同，请求参数不同 */
                    if ("/api/project/getProjectsByTid".equals(pageTrans.apiPath)) {
                        // The tid api takes tid and type, while any other passed api gets
                        // categoryid instead.
                        requestParams.put("tid", pageTrans.categoryId);
                        requestParams.put("type", pageTrans.type);
                    } else {
                        requestParams.put("categoryid", pageTrans.categoryId);
                    }

                    requestParams.put("size", 20);
                    requestParams.put("page", pageNum++);

                    /* 结合页面传递过来api加载 */
                    presenter.loadProjects(requestParams, pageTrans.apiPath);

                } else if (position == index) {
                    // This branch runs when the second-to-last page is selected without a list-entry
                    // load-more, so it needs a link-entry id to do anything.
                    if (TextUtils.isEmpty(projectId)) {
                        return;
                    }
                    /* 通过跳转链接进来的 */
                    requestParams.put("size", 20);
                    // The page number advances even if the response later turns out empty.
                    requestParams.put("page", pageNum++);
                    // The pid stays the same across link-entry loads, so only the page changes
                    // between them.
                    requestParams.put("pid", projectId);

                    /* api固定为根据pid获取 */
                    presenter.loadProjects(requestParams, "/api/project/getProjectsByPid");
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
        loadIntentData();
    }

    /**
     * Relies on pageTrans and projectId already being filled. A non-null pageTrans selects list
     * entry, even if projectId is also set.
     */
    private void loadIntentData() {
        if (pageTrans != null) {
            pageNum = pageTrans.pageNum;
            // This keeps a reference to pageTrans's own list, so the later addAll calls in
            // showProject append to that same object.
            projectList = pageTrans.projectList;
            // Used below as an index into filteredProjects, so it must already account for the
            // removed types.
            currentIndex = pageTrans.positon;
            categoryId = pageTrans.categoryId;
            from = pageTrans.from;

            /* 去除掉传递过来的列表中类型为4和5的作品，经过此步骤
             * 之后，任何序号都直接对应列表中的下标，没有额外的判断 */
            for (Project project : projectList) {
                if (project.getType() != 4 && project.getType() != 5) {
                    filteredProjects.add(project);
                }
            }

            projectAdapter.setProjects(filteredProjects);
            // Runs after setProjects so the requested position exists in the adapter.
            mViewPager.setCurrentItem(currentIndex);

            // Maps the "cover" shared element to the image of the page shown now rather than the
            // starting one, so the return transition targets where the user stopped.
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    super.onMapSharedElements(names, sharedElements);
                    // Clearing the map first drops any default mapping. If the fragment has no
                    // image, the map stays empty and no shared element is used.
                    ProjectInfoFragment fragment = (ProjectInfoFragment) projectAdapter.instantiateItem(mViewPager, currentIndex);
                    if (fragment != null) {
                        sharedElements.clear();
                        ImageView view = fragment.getShareImageView();
                        if (view != null) {
                            sharedElements.put("cover", view);
                        }
                    }
                }
            });
        } else {
            if (!TextUtils.isEmpty(projectId)) {
                // The progress bar stays visible until showProject hides it in the link-entry
                // branch.
                mProgressBar.setVisibility(View.VISIBLE);
                // The first link-entry request advances pageNum after using it.
                requestParams.put("size", 20);
                requestParams.put("page", pageNum++);
                requestParams.put("pid", projectId);
                /* 如果通过跳转链接进来的则获取作品列表 */
                presenter.loadProjects(requestParams, "/api/project/getProjectsByPid");
            }
        }
    }

    /** 此方法通过事件把新加载的列表、页码和当前作品的位置传递给上个页面 */
    @Override
    public void onBackPressed() {
        // Only list entry reports back, and only when currentIndex is a valid position in
        // filteredProjects.
        if (pageTrans != null && projectList != null && filteredProjects != null
                && filteredProjects.size() > currentIndex) {
            // projectList by now also holds every appended page, so the position refers to the
            // full unfiltered list.
            int position = indexOfProject(projectList, filteredProjects.get(currentIndex));
            EventBus.getDefault().post(new ProjectAddEvent(from, categoryId,
                    loadedProjects, pageNum, position));
        }
        // Starts the return transition, which uses the shared element callback, before the default
        // back handling.
        supportFinishAfterTransition();
        super.onBackPressed();
    }

    /** 返回 对应作品在原始作品列表的下标，找不到时返回0 */
    private int indexOfProject(List<Project> oldProjects, Project project) {
        int index = 0;
        for (int i = 0; i < oldProjects.size(); i++) {
            // Matching follows Project.equals.
            if (oldProjects.get(i).equals(project)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /* 返回去除空作品和类型为4、5的作品后的列表 */
    private List<Project> removeNonDisplayable(List<Project> projects) {
        // Removes items in place, so the caller's list changes and the same object is returned.
        Iterator<Project> iterator = projects.iterator();
        while (iterator.hasNext()) {
            Project project = iterator.next();
            if (project == null || project.getType() == 4
            || project.getType() == 5) {
                iterator.remove();
            }
        }
        return projects;
    }

    @Override
    public void showProject(ProjectBean project) {
        // An empty or null result leaves all three lists unchanged.
        if (project == null) {
            return;
        }
        List<Project> projects = project.getList();
        if (projects == null || projects.size() == 0) {
            return;
        }
        /* pageTrans != null说明是翻页入口过来的 */
        if (pageTrans != null) {
            // Order matters: projectList and loadedProjects take the full batch before
            // removeNonDisplayable strips null and type 4 or 5 items from that same list.
            projectList.addAll(projects); /* 原始的列表 */
            loadedProjects.addAll(projects); /* 最新加载的列表，传回上个页面 */
            /* 过滤后的列表，直接传递给适配器 */
            filteredProjects.addAll(removeNonDisplayable(projects));
            // Passes the same list object on every load, now holding every page so far.
            projectAdapter.setProjects(filteredProjects);
        } else {
            /* 通过跳转链接进来的 */
            filteredProjects.addAll(projects);
            // Link entry appends the batch without filtering out any type.
            projectAdapter.setProjects(filteredProjects);
            // Hides the bar shown when the first link-entry request was sent.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        disableTransparentStatusBar();
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Any Marker event finishes this screen, and it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishEvent(Marker marker) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
