/*
 * Shows one home-page category as a two-column staggered grid of projects, loaded page by page
 * through ProjectDetailPresenter, with results coming back through the ProjectDetailView callbacks
 * showProject, showError and onActionDone. lazyInit must run first: it inflates the layout, binds
 * the views, creates the presenter and reads the category from the arguments, and then wires up
 * the grid, the pull-to-refresh listener and the scroll listener. The loading, refreshing and page
 * fields hold the paging state: loadData sets loading, finishLoading clears it, and refreshing
 * decides whether a result replaces the list or extends it. EventBus events keep star counts, hot
 * comments and extra loaded pages in step with this list, and a shared element transition on the
 * cover image links a card to the detail screen.
 */
package com.talrato.illustration.home.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.event.FlagHolder;
import com.talrato.illustration.common.event.HotCommentEntry;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.event.ProjectAddEvent;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.statistics.StatisticsLogger;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.home.ProjectInfoActivity;
import com.talrato.illustration.home.ProjectItemListener;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.ProjectAdapter;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.presenter.ProjectDetailPresenter;
import com.talrato.illustration.home.view.ProjectDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageChildTagFragment extends LazyFragment implements ProjectDetailView {

    /**
     * Bound by HomePageChildTagFragment_ViewBinding in initArgs and set back to null by unbind in
     * onDestroy, which is why later callbacks check these views for null.
     */
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    TextView mEmptyMsg;
    ImageView mEmptyIcon;
    /**
     * Backing copy of what the adapter shows, including types 4 and 5. removeAdProjects strips
     * those only from the copy built on a click.
     */
    private List<Project> projects;
    /**
     * Next page to request. It is reset to 1 on pull-to-refresh and advanced by showProject after
     * every response, empty ones included.
     */
    private int page = 1;
    private String categoryId;
    private String categoryName;
    private int clickedPosition;
    private Unbinder unbinder;
    private ProjectDetailPresenter presenter;
    private ProjectAdapter adapter;
    private WeakHashMap<String, Object> requestParams;

    /**
     * Edge flags for onScrolled. Each is cleared after one FlagHolder post and rearmed by a scroll
     * the other way, so one event is posted per change of direction rather than per scroll frame.
     */
    private boolean scrollingDown = true;
    private boolean scrollingUp = true;
    /**
     * Set by loadData and cleared only in finishLoading, so at most one page request is pending at
     * a time.
     */
    private boolean loading = false;
    /**
     * Starts true so the first result replaces the list. onLoadMore and the scroll listener set it
     * to false so that results are appended.
     */
    private boolean refreshing = true;
    /**
     * Project behind the last star or unstar tap. onActionDone and reportProject read it when the
     * presenter reports success.
     */
    private Project currentProject;
    /**
     * Cover image of the card being opened or returned to. It is the view mapped to the "cover"
     * shared element name.
     */
    private View coverView;

    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Load-more appends, so the flag is cleared before loadData, and page keeps the value
            // that showProject advanced it to.
            refreshing = false;
            loadData();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // loadData would drop this call while a request is pending, so the header is closed
            // here rather than left waiting for a response this refresh never asked for.
            if (loading) {
                refreshLayout.finishRefresh();
                return;
            }
            page = 1;
            refreshing = true;
            loadData();
        }
    };
    ProjectItemListener itemListener = new ProjectItemListener() {
        // Star and unstar take the same path and differ only in the event name and the endpoint.
        // The result arrives in onActionDone, which needs currentProject to be set here first.
        // Without a login the user is sent to the login screen and no request is made.
        @Override
        public void onStarClicked(int order, Project projectBean, String objectId) {
            clickedPosition = order;
            currentProject = projectBean;
            if (presenter != null) {
                if (UserManager.isLoggedIn()) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_STAR", "source",
                            "\u9996\u9875");
                    presenter.starProject(objectId, "/api/users/star");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }

        @Override
        public void onProjectClickReported(String objectId, int projectType) {
            if (presenter != null) {
                // The access token is added only when one is stored, so a click by a user who is
                // not logged in is still reported, just without a token.
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                String token = PreferenceUtils.getString("access_token", null);
                if (token != null) {
                    params.put("access_token", token);
                }
                params.put("action", "2");
                params.put("timeStamp", System.currentTimeMillis());
                params.put("objectId", objectId);
                params.put("operationType", "2");
                params.put("opusType", projectType);
                presenter.recordUserOperation(params, "/api/users/recordUserOperation");
            }
        }

        @Override
        public void onUnstarClicked(int order, Project projectBean, String objectId) {
            clickedPosition = order;
            currentProject = projectBean;
            if (presenter != null) {
                if (UserManager.isLoggedIn()) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNSTAR", "source",
                            "\u9996\u9875");
                    presenter.starProject(objectId, "/api/users/unstar");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }
    };

    /**
     * Empty constructor for the framework to recreate the fragment. Use newInstance so the
     * arguments are set.
     */
    public HomePageChildTagFragment() {
    }

    /**
     * The flag is cleared before the view check, so a response that arrives after the views are
     * unbound still reopens loadData.
     */
    private void finishLoading() {
        loading = false;
        if (mRefresh == null) {
            return;
        }
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }

    private void loadData() {
        // Drops the call while a request is in flight; finishLoading reopens it. requestParams is
        // reused, so every key is overwritten each time.
        if (loading) {
            return;
        }
        loading = true;
        // The size of 20 matches the minimum item count the scroll listener requires before it
        // loads more.
        requestParams.put("tid", categoryId);
        requestParams.put("size", 20);
        requestParams.put("page", page);
        requestParams.put("type", "1");
        presenter.loadProjects(requestParams);
    }

    private void initArgs() {
        projects = new ArrayList<>();
        // Binding must follow inflateRootView in lazyInit, because the views are looked up inside
        // the root view.
        unbinder = ButterKnife.bind(this, getRootView());
        requestParams = new WeakHashMap<>();
        presenter = new ProjectDetailPresenter();
        presenter.attachView(this);

        // Expects the bundle set by newInstance. categoryId is sent as tid in loadData and
        // compared in onProjectAddEvent.
        Bundle bundle = getArguments();
        categoryId = bundle.getString("categoryId");
        categoryName = bundle.getString("categoryName");

        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "HOMEPAGE_TAB_CLICK", "categoryName", categoryName);
    }

    private void initRefresh() {
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        initScrollListener();
    }

    private void initRecycler() {
        mRecycler.setHasFixedSize(true);
        // Guarded because EventBus throws when an already registered subscriber registers again.
        // The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in the span they were first laid out in, so cards do not
        // jump between columns while the grid scrolls.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(staggeredGridLayoutManager);
        mRecycler.setItemAnimator(null);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            }
        });

        mRecycler.setItemAnimator(null);
        adapter = new ProjectAdapter(getContext(), itemListener);
        mRecycler.setAdapter(adapter);
        // Starts the first load through refreshListener's onRefresh, with page 1 and refreshing
        // true.
        mRefresh.autoRefresh();

        adapter.setClickListener(new ProjectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int order, Project projectBean, View view) {
                // The exit callback is installed on every click, so that coming back from the
                // detail screen maps "cover" to whatever coverView holds at that moment.
                setupSharedElementCallback();
                coverView = view;
                // The name must match the "cover" key used in setupSharedElementCallback.
                ViewCompat.setTransitionName(coverView, "cover");
                // The position is recomputed on a copy with ad types removed. Example: with
                // projects [A, ad, B], a tap on B gives the copy [A, B] and a realPos of 1.
                List<Project> list = new ArrayList<>();
                list.addAll(projects);
                removeAdProjects(list);
                //由于添加了广告,要重新计算pos
                int realPos = indexOfProject(list, projectBean);
                // The "homeTag" tag and categoryId given here are the values onProjectAddEvent
                // requires of an incoming event. page carries the next page to request.
                PageTransBean bean = new PageTransBean(projects, realPos, categoryId,
                        "/api/project/getProjectsByTid", page, "homeTag");

                Intent intent = new Intent(getActivity(), ProjectInfoActivity.class);
                intent.putExtra("pageTransBean", bean);

                // The scene transition uses coverView's transition name, "cover", as the shared
                // element.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), coverView,
                        ViewCompat.getTransitionName(coverView));
                ContextCompat.startActivity(getActivity(), intent, options.toBundle());
            }
        });

        mEmptyIcon.setBackgroundResource(R.mipmap.user_projects_empty);
        mEmptyMsg.setText("\u6ca1\u6709\u4f5c\u54c1\u54e6");

        initRefresh();
    }

    private void initScrollListener() {
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //标记是否下滑
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                //重新获取最底部位置。
                staggeredGridLayoutManager.invalidateSpanAssignments();
                // One slot per span. findLastVisibleItemPositions fills in each span's last
                // visible adapter position, and maxValue takes the furthest one. Example: if the
                // spans report [33, 34], endPosition is 34.
                int[] end = new int[staggeredGridLayoutManager.getSpanCount()];
                end = staggeredGridLayoutManager.findLastVisibleItemPositions(end);
                int endPosition = maxValue(end);
                int totalCount = staggeredGridLayoutManager.getItemCount();
                // Loads more only when at least one full page of 20 is present, the last visible
                // item is within six of the end, the last scroll went down and no request is
                // pending. Example: with 40 items, an endPosition of 34 meets 34 >= 40 - 6 and
                // loads, while 33 does not.
                if (totalCount >= 20 && endPosition >= totalCount - 6 && scrolledDown && !loading) {
                    refreshing = false;
                    loadData();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 falls into the upward branch, so a scroll with no vertical movement
                // counts as a scroll up.
                if (dy > 0) {
                    //下滑
                    scrolledDown = true;
                    scrollingUp = true;
                    if (scrollingDown) {
                        // FlagHolder(false) is posted once when scrolling down begins, and
                        // FlagHolder(true) is posted once when scrolling up begins.
                        EventBus.getDefault().post(new FlagHolder(false));
                        scrollingDown = false;
                    }
                } else {
                    scrolledDown = false;
                    scrollingDown = true;
                    //上滑
                    if (scrollingUp) {
                        EventBus.getDefault().post(new FlagHolder(true));
                        scrollingUp = false;
                    }
                }
            }
        });
    }

    private void setupSharedElementCallback() {
        getActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // While coverView is null, the framework's own mapping is left unchanged.
                if (coverView != null) {
                    sharedElements.clear();
                    sharedElements.put("cover", coverView);
                }
                super.onMapSharedElements(names, sharedElements);
            }
        });
    }

    /**
     * Returns the index of the first element equal to project, or 0 when none matches, so an
     * unmatched tap opens at the first item.
     */
    private int indexOfProject(List<Project> projectBeans, Project project) {
        int idx = 0;
        for (int i = 0; i < projectBeans.size(); i++) {
            if (projectBeans.get(i).equals(project)) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * The array has one entry per span, two here. A span with no visible item reports -1, which
     * the maximum ignores whenever the other span has a visible item.
     */
    private int maxValue(int[] end) {
        int temp = end[0];
        for (int i : end) {
            if (i > temp) {
                temp = i;
            }
        }
        return temp;
    }

    /**
     * Stores the category in the arguments that initArgs reads back, so the values survive the
     * fragment being recreated.
     */
    public static HomePageChildTagFragment newInstance(String categoryId, String categoryName) {
        HomePageChildTagFragment fragment = new HomePageChildTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called only after onActionDone has checked currentProject. Projects with no reportInfo are
     * not logged, and because the map is changed in place, "source" stays in the project's
     * reportInfo afterwards.
     */
    private void reportProject(String action) {
        Map<String, Object> reportInfo = currentProject.reportInfo;
        if (null == reportInfo || reportInfo.size() == 0) {
            return;
        }

        // Serialization or logging failures are printed and otherwise ignored, so the star toggle
        // still completes.
        try {
            reportInfo.put("source", "home");
            String info = JsonUtils.toJson(reportInfo);
            StatisticsLogger.getInstance().logEvent(info, "28", "home", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes null entries and types 4 and 5 in place and returns the same list. The caller passes
     * a copy so that projects is left untouched.
     */
    private List<Project> removeAdProjects(List<Project> projectBeans) {
        Iterator<Project> it = projectBeans.iterator();
        while (it.hasNext()) {
            Project projectBean = it.next();
            if (projectBean == null) {
                it.remove();
                continue;
            }
            int type = projectBean.getType();
            if (type == 4 || type == 5) {
                it.remove();
            }
        }
        return projectBeans;
    }

    /**
     * Keeps only types 1 through 5 and drops nulls, changing the response list in place. Example:
     * types [1, 0, 5, 7] become [1, 5].
     */
    private List<Project> filterByType(List<Project> projectBeans) {
        Iterator<Project> it = projectBeans.iterator();
        while (it.hasNext()) {
            Project projectBean = it.next();
            if (projectBean == null) {
                it.remove();
                continue;
            }
            int type = projectBean.getType();
            if (type < 1 || type > 5) {
                it.remove();
            }
        }
        return projectBeans;
    }

    /**
     * Runs when the presenter reports a star or unstar success. It flips the local status instead
     * of reading a new one, so a status of 1 becomes 0 and any other value becomes 1.
     */
    @Override
    public void onActionDone() {
        if (currentProject == null) {
            return;
        }
        String objectId = currentProject.getPid();
        int toastTextId;
        if (currentProject.getStarStatus() == 1) {
            //minus
            currentProject.setStarStatus(0);
            toastTextId = R.string.cancel_star_desc;
        } else {
            //plus
            currentProject.setStarStatus(1);
            toastTextId = R.string.do_star_desc;
        }
        CommonUtils.showToastById(toastTextId, false);
        // The NameSize event also reaches this fragment's own onStarEvent, which adjusts the star
        // count of the matching project in projects.
        NameSize starEvent = new NameSize(objectId, currentProject.getStarStatus());
        EventBus.getDefault().post(starEvent);
        reportProject("5");
    }

    @Override
    public void showProject(ProjectBean projectBean) {
        // page advances before any check, so a null or empty response still moves on, and the next
        // request asks for the page after it.
        page++;
        finishLoading();
        if (projectBean == null) {
            return;
        }

        List<Project> pros = projectBean.getList();
        if (pros == null || pros.size() <= 0) {
            return;
        }

        // Filtering can empty the list. The next check catches that case and leaves the shown list
        // as it was.
        filterByType(pros);

        if (pros != null && pros.size() > 0) {
            // A refresh replaces both projects and the adapter's data, while a load-more appends
            // to both, keeping the two in the same order.
            if (refreshing) {
                projects.clear();
                projects.addAll(pros);
                adapter.setProjects(pros);
            } else {
                projects.addAll(pros);
                adapter.appendProjects(pros);
            }
        }
    }

    @Override
    public void showError() {
        finishLoading();
        // The empty view appears only when nothing has been loaded. After a failed load-more the
        // existing grid stays on screen.
        if (projects.size() == 0 && mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases in turn the views, the presenter and the EventBus registration made in
     * initRecycler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (mRefresh != null) {
            finishLoading();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(HotCommentEntry commentEvent) {
        if (commentEvent == null) {
            return;
        }
        for (int i = 0; i < projects.size(); i++) {
            Project projectBean = projects.get(i);
            if (projectBean == null) {
                continue;
            }
            String objectId = projectBean.getPid();
            if (TextUtils.isEmpty(objectId)) {
                continue;
            }
            // Every project with the event's pid gets the new hot comment and count, and then the
            // whole list is handed to the adapter again.
            if (projectBean.getPid().equals(commentEvent.pid)) {
                projectBean.setHotComment(commentEvent.comment);
                projectBean.setComments(commentEvent.commentCount);
            }
        }

        if (adapter != null) {
            adapter.setProjects(projects);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectAddEvent(ProjectAddEvent event) {
        // Only events carrying the "homeTag" tag and this fragment's category are accepted, so
        // sibling category tabs ignore each other's events.
        if (!"homeTag".equals(event.tag) || !categoryId.equals(event.categoryId)) {
            return;
        }

        // Projects carried by the event are appended to both lists, so event.position can refer to
        // items past the previous end.
        if (event.projects != null && event.projects.size() > 0) {
            projects.addAll(event.projects);
            adapter.appendProjects(event.projects);
            adapter.notifyDataSetChanged();
        }
        // Scrolls only when that position exists. An offset of 0 puts the item at the top of the
        // grid.
        if (adapter.getItemCount() > event.position && mRecycler != null) {
            mRecycler.scrollToPosition(event.position);
            StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) mRecycler.getLayoutManager());
            staggeredGridLayoutManager.scrollToPositionWithOffset(event.position, 0);
        }

        restoreTransition(event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarEvent(NameSize nameSize) {
        if (nameSize == null) {
            return;
        }
        for (int i = 0; i < projects.size(); i++) {
            Project projectBean = projects.get(i);
            if (projectBean == null) {
                continue;
            }
            String objectId = projectBean.getPid();
            if (TextUtils.isEmpty(objectId)) {
                continue;
            }
            if (projectBean.getPid().equals(nameSize.pid)) {
                projectBean.setStarStatus(nameSize.starStatus);
                int stars = projectBean.getStars();
                // The count is first lowered by one, but not below zero, and is replaced by the
                // original count plus one when the new status is nonzero. Example: 3 stars become
                // 4 on a star and 2 on an unstar, and 0 stays 0 on an unstar.
                stars = stars - 1 < 0 ? 0 : stars - 1;
                if (projectBean.getStarStatus() != 0) {
                    stars = projectBean.getStars() + 1;
                }
                projectBean.setStars(stars);
            }
        }
        if (adapter != null) {
            adapter.setProjects(projects);
        }
    }

    /**
     * Holds back the host's enter transition until the grid has laid out the returned position,
     * then points coverView at that card's image so the "cover" mapping targets it.
     */
    private void restoreTransition(final int position) {
        Activity host = getActivity();
        if (host == null || host.isDestroyed() || host.isFinishing()) {
            return;
        }
        getActivity().postponeEnterTransition();
        if (mRecycler == null) {
            return;
        }
        // The 20 ms delay gives the scroll from onProjectAddEvent time to lay out the target item
        // before it is looked up.
        mRecycler.postDelayed(new Runnable() {

            @Override
            public void run() {
                StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) mRecycler.getLayoutManager());
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    coverView = view.findViewById(R.id.user_center_item_iv);
                }
                // The transition is resumed even when the item is not found, in which case
                // coverView keeps its previous view.
                getActivity().startPostponedEnterTransition();
            }
        }, 20);
    }

    /**
     * Page tracking uses categoryName as the page name, so each tab's start and end calls pair up.
     */
    @Override
    protected void reportPageStart() {
        super.reportPageStart();
        MobclickAgent.onPageStart(categoryName);
    }

    @Override
    protected void reportPageEnd() {
        MobclickAgent.onPageEnd(categoryName);
    }

    /**
     * Sets the setup order: the layout first, then the binding and arguments, then the grid and
     * listeners that need both.
     */
    @Override
    protected void lazyInit(@Nullable Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.like_projects_fragment);

        initArgs();
        initRecycler();
    }
}
