/*
 * A lazily initialised feed fragment that pages projects from ProjectPresenter2 into mRecycler.
 * When the first page comes back empty but carries recommended users, it shows those users in
 * mFollowRecycler instead. Pull-to-refresh and a near-bottom scroll both call requestProjects, and
 * the presenter answers through the ProjectListView callbacks addProject or onLoadFailed. The
 * refreshing flag, set before each request, decides whether that answer replaces or extends the
 * list. Item actions store the clicked position and project in fields; the presenter's result
 * callbacks then flip that stored project and post EventBus events, which this fragment also
 * receives to update counts across the list.
 */
package com.talrato.illustration.home.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.dialog.AddCommentDialog;
import com.talrato.illustration.common.dialog.VideoShareDialog;
import com.talrato.illustration.common.event.DetailMarker;
import com.talrato.illustration.common.event.FlagHolder;
import com.talrato.illustration.common.event.HotCommentEntry;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.LabelCount;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.event.ProjectAddEvent;
import com.talrato.illustration.common.event.Token;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.BottomCommentFragment;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.ProjectActionListener;
import com.talrato.illustration.home.ProjectInfoActivity;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.FollowRecommendAdapter;
import com.talrato.illustration.home.adapter.HomeFeedAdapter;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.bean.RecommentUserBean;
import com.talrato.illustration.home.presenter.ProjectPresenter2;
import com.talrato.illustration.home.view.ProjectListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页关注页面
 */
public class HomePageFollowFragment extends LazyFragment implements ProjectListView {

  /**
   * addProject shows either mRecycler (the project feed) or mLlFollow (the box holding
   * mFollowRecycler with recommended users), and hides the other.
   */
  RecyclerView mRecycler;
  SmartRefreshLayout mRefresh;
  ImageView mEmptyIcon;
  TextView mEmptyMsg;
  LinearLayout mEmptyView;
  RecyclerView mFollowRecycler;
  LinearLayout mLlFollow;

  private Unbinder unbinder;
  private HomeFeedAdapter projectAdapter;
  private FollowRecommendAdapter recommendAdapter;
  private ProjectPresenter2 presenter;
  /**
   * One map is reused for every request; requestProjects overwrites the same four keys each time.
   */
  private WeakHashMap<String, Object> requestParams;
  /**
   * The recommended user and position from the last follow or unfollow tap, read back by
   * showRecommendUserFollowStatus.
   */
  private RecommentUserBean recommendUser;

  private String categoryId;
  private String categoryName;
  /**
   * tabBarShown and tabBarHidden both start true, so the first scroll in either direction posts
   * one FlagHolder; after that, a post happens only when the direction flips.
   */
  private boolean tabBarShown = true;
  private boolean tabBarHidden = true;
  /**
   * loading blocks overlapping requests. refreshing starts true, so the first response replaces
   * the list.
   */
  private boolean loading = false;
  private boolean refreshing = true;

  private List<Project> projects = new ArrayList<>();

  /**
   * The next page to request: reset to 1 before a refresh and incremented on every successful
   * load, so after a refresh it is 2.
   */
  private int page = 1;
  private int starPosition;
  private int followPosition;
  /**
   * Position fields are recorded at click time, because the presenter's result callbacks receive
   * no position; showFollowStatus reads followPosition.
   */
  private int collectPosition;
  private int recommendPosition;
  private boolean translateFloating;
  private View sharedCoverView;
  private Project currentProject;

  /**
   * initArguments reads exactly these two keys back from the arguments bundle.
   */
  public static HomePageFollowFragment newInstance(String categoryId, String categoryName) {
    HomePageFollowFragment fragment = new HomePageFollowFragment();
    Bundle bundle = new Bundle();
    bundle.putString("categoryId", categoryId);
    bundle.putString("categoryName", categoryName);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Removes, in place, null entries and entries whose type is outside 1..5, and returns the same
   * list. For example, types [1, 0, 5, 6, null] become [1, 5].
   */
  private List<Project> filterValidProjects(List<Project> rawProjects) {
    Iterator<Project> iterator = rawProjects.iterator();
    while (iterator.hasNext()) {
      Project p = iterator.next();
      if (p == null || (p.getType() < 1 || p.getType() > 5)) {
        iterator.remove();
        continue;
      }
    }
    return rawProjects;
  }

  /**
   * Page analytics use categoryName as the page name, so start and end pair up by category.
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

  @Override
  protected void lazyInit(Bundle savedInstanceState) {
    super.lazyInit(savedInstanceState);
    inflateRootView(R.layout.home_page_follow_fragment_layout);
    initArguments();
    initViews();
  }

  private void initArguments() {
    // This stored preference is passed to HomeFeedAdapter when it is built.
    translateFloating = PreferenceUtils.getBoolean("TRANSLATE_FLOATING", false);
    requestParams = new WeakHashMap<>();
    presenter = new ProjectPresenter2();
    presenter.attachView(this);
    Bundle bundle = getArguments();
    categoryId = bundle.getString("categoryId");
    categoryName = bundle.getString("categoryName");
    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "HOMEPAGE_TAB_CLICK", "categoryName",
        categoryName);
  }

  private void initViews() {
    View view = getRootView();
    // EventBus throws if the same subscriber registers twice, so registration is guarded.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    unbinder = ButterKnife.bind(this, view);
    mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter starts with no data; addProject fills it through setData.
    projectAdapter =
        new HomeFeedAdapter(getActivity(), null, "", categoryId, translateFloating, projectItemListener);
    mRecycler.setAdapter(projectAdapter);

    mFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recommendAdapter = new FollowRecommendAdapter(getActivity());
    mFollowRecycler.setAdapter(recommendAdapter);
    // Both callbacks store the user and position before any network call. When logged out, no
    // request is sent and the user is routed to login.
    recommendAdapter.setListener(new FollowRecommendAdapter.FollowListener() {

      @Override public void onFollow(String userId, int position, RecommentUserBean recommentUser) {
        recommendUser = recommentUser;
        recommendPosition = position;
        if (presenter != null) {
          if (UserManager.isLoggedIn()) {
            presenter.followRecommendUser(userId, "api/follow/follow");
          } else {
            RouteNavigator.toLogin();
          }
        }
      }

      @Override public void onUnfollow(String userId, int position, RecommentUserBean recommentUser) {
        recommendUser = recommentUser;
        recommendPosition = position;
        if (presenter != null) {
          if (UserManager.isLoggedIn()) {
            presenter.followRecommendUser(userId, "api/follow/unfollow");
          } else {
            RouteNavigator.toLogin();
          }
        }
      }
    });
    mRefresh.autoRefresh();
    // The empty view's text and icon are set once here; updateEmptyView and hideEmptyView only
    // toggle its visibility.
    mEmptyMsg.setText("\u6ca1\u6709\u4f5c\u54c1\u54e6");
    mEmptyIcon.setImageResource(R.mipmap.user_follow_fans_empty);
    initRefresh();
  }

  private void initRefresh() {
    // Load-more is disabled in the refresh layout, so further pages come from the scroll listener
    // installed below rather than onLoadMore.
    mRefresh.setEnableLoadMore(false);
    mRefresh.setOnMultiPurposeListener(refreshListener);
    setupRecyclerScrollListener();
    setupFollowScrollListener();
  }

  /**
   * onLoadMore sets refreshing false, so its response is appended. onRefresh resets page to 1 and
   * sets refreshing, so its response replaces the list.
   */
  private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
    @Override public void onLoadMore(RefreshLayout refreshLayout) {
      refreshing = false;
      requestProjects();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
      super.onStateChanged(refreshLayout, oldState, newState);
    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
      page = 1;
      refreshing = true;
      requestProjects();
    }
  };

  /**
   * Only one load runs at a time. loading is cleared only in addProject and onLoadFailed, so
   * every load result must reach one of them or all later requests are skipped.
   */
  private void requestProjects() {
    if (loading) return;
    loading = true;
    requestParams.put("categoryid", categoryId);
    // A page size of 20 matches the 20-item threshold that the scroll listener uses before it asks
    // for the next page.
    requestParams.put("size", 20);
    requestParams.put("page", page);
    requestParams.put("platformId", "1");
    presenter.loadProject(requestParams);
  }

  private void updateEmptyView() {
    // The empty view is shown only when a category id exists; with an empty id it stays hidden.
    if (mEmptyView == null) return;
    if (!TextUtils.isEmpty(categoryId)) {
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  private void hideEmptyView() {
    // Null checks guard against the view already being cleared when a late callback arrives.
    if (mEmptyView == null) return;
    mEmptyView.setVisibility(View.GONE);
  }

  private void setupRecyclerScrollListener() {
    // Paging trigger: when the scroll state changes, the next page is requested if the list holds
    // at least 20 items, the last visible index is within the last 3, and the last scroll moved
    // down. For example, with 20 items and last visible index 17, 17 >= 17 triggers a request.
    mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      boolean scrollingDown = false;

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount >= 20 && lastPosition >= totalItemCount - 3 && scrollingDown) {
          refreshing = false;
          requestProjects();
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A zero dy counts as downward scrolling here, but it counts as upward for the tab-bar
        // toggling below.
        scrollingDown = dy >= 0;
        // Scrolling down posts FlagHolder(false) and scrolling up posts FlagHolder(true). Each is
        // posted only on the first scroll after a direction change.
        if (dy > 0) {
          tabBarShown = true;
          if (tabBarHidden) {
            EventBus.getDefault().post(new FlagHolder(false));
            tabBarHidden = false;
          }
        } else {
          tabBarHidden = true;
          if (tabBarShown) {
            EventBus.getDefault().post(new FlagHolder(true));
            tabBarShown = false;
          }
        }
      }
    });
  }

  private void setupFollowScrollListener() {
    // There is no paging here, only the same tab-bar toggling. It shares the two flag fields with
    // the main list, so switching lists does not post the same flag twice.
    mFollowRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
          tabBarShown = true;
          if (tabBarHidden) {
            EventBus.getDefault().post(new FlagHolder(false));
            tabBarHidden = false;
          }
        } else {
          tabBarHidden = true;
          if (tabBarShown) {
            EventBus.getDefault().post(new FlagHolder(true));
            tabBarShown = false;
          }
        }
      }
    });
  }

  /**
   * Most handlers follow one pattern: store the position and project, then, if logged in, log
   * analytics and call the presenter; otherwise route to login. Results arrive in onStarToggled,
   * onLikeToggled or showFollowStatus, which act on currentProject.
   */
  ProjectActionListener projectItemListener = new ProjectActionListener() {
    @Override public void onStarClicked(int currentPosition, Project p, String pid) {
      starPosition = currentPosition;
      currentProject = p;
      if (presenter != null) {
        if (UserManager.isLoggedIn()) {
          AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_STAR", "source", "\u9996\u9875");
          presenter.toggleStar(pid, "/api/users/star");
        } else {
          RouteNavigator.toLogin();
        }
      }
    }

    @Override
    public void onUnlikeClicked(int currentPosition, Project project, String pid) {
      collectPosition = currentPosition;
      currentProject = project;
      if (presenter != null) {
        if (UserManager.isLoggedIn()) {
          AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNCOLLECT", "source", "\u9996\u9875");
          presenter.toggleLike(pid, "/api/users/unlike");
        } else {
          RouteNavigator.toLogin();
        }
      }
    }

    // This handler calls the unstar endpoint. onStarClicked calls the star endpoint. Both
    // set starPosition.
    @Override
    public void onUnstarClicked(int currentPosition, Project project, String pid) {
      starPosition = currentPosition;
      currentProject = project;
      if (presenter != null) {
        if (UserManager.isLoggedIn()) {
          AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNSTAR", "source", "\u9996\u9875");
          presenter.toggleStar(pid, "/api/users/unstar");
        } else {
          RouteNavigator.toLogin();
        }
      }
    }

    @Override public void onProjectViewClicked(int position, Project p, View cover) {
      // The exit callback must be installed before the activity starts so the return transition
      // maps "cover" to the tapped cover view.
      setupSharedElementCallback();
      sharedCoverView = cover;
      ViewCompat.setTransitionName(sharedCoverView, "cover");
      // The detail screen receives the whole list, the tapped position, the next page number and
      // the tag "homeFeed". onProjectAddEvent accepts only events carrying that same tag and this
      // category.
      PageTransBean pageTransBean =
          new PageTransBean(projects, position, categoryId, "/api/project/projects", page,
              "homeFeed");
      Intent intent = new Intent(getActivity(), ProjectInfoActivity.class);
      intent.putExtra("pageTransBean", pageTransBean);
      ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), sharedCoverView, ViewCompat.getTransitionName(sharedCoverView));
      ContextCompat.startActivity(getActivity(), intent, options.toBundle());
    }

    @Override public void onShareClicked(Project project) {
      // The dialog is shown only when the project has a cover, and the first cover image becomes
      // the share picture.
      if (getActivity() != null) {
        VideoShareDialog shareDialog = new VideoShareDialog(getActivity(), new VideoShareDialog.ShareCountListener() {
          @Override public void onShareCountChanged(int shareComments) {
          }
        });
        shareDialog.setProject(project);
        Project.Cover cover = project.getCover();
        if (cover != null) {
          shareDialog.setShareCover(cover.getImages().get(0).getImage_url());
          shareDialog.show();
        }
      }
    }

    @Override
    public void onAddCommentClicked(String pid) {
      // The login check happens at submit time, so a logged-out user can type a comment before
      // being routed to login.
      new AddCommentDialog(getActivity(), new AddCommentDialog.CommentSubmitListener() {
        @Override public void onCommentSubmit(String content) {
          if (presenter != null) {
            if (UserManager.isLoggedIn()) {
              presenter.addComment(pid, content, "/api/comment/addComment");
            } else {
              RouteNavigator.toLogin();
            }
          }
        }
      }).show();
    }

    @Override
    public void onReport(WeakHashMap<String, Object> requests, String url) {
      if (presenter != null) {
        if (UserManager.isLoggedIn()) {
          presenter.reportProject(requests, "/api/users/report");
        } else {
          RouteNavigator.toLogin();
        }
      }
    }

    @Override
    public void onCommentsClicked(String pid, String uid) {
      // The target and current user are handed over through static setters before the sheet is
      // created and shown.
      BottomCommentFragment.setTargetId(pid);
      BottomCommentFragment.setCurrentUserId(uid);
      BottomCommentFragment bottomCommentFragment = new BottomCommentFragment();
      bottomCommentFragment.show(getChildFragmentManager(), "tag");
    }

    @Override
    public void onProjectClickReported(String pid, int projectType) {
    }

    @Override
    public void onRated(int rating) {
    }

    @Override
    public void onUnfollowClicked(int pos, String uid, Project project) {
      followPosition = pos;
      currentProject = project;
      if (presenter != null) {
        if (UserManager.isLoggedIn()) {
          AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW", "source", "\u9996\u9875");
          presenter.followUser(uid, "api/follow/unfollow");
        } else {
          RouteNavigator.toLogin();
        }
      }
    }

    @Override public void onLikeClicked(int position, Project project, String pid) {
      collectPosition = position;
      currentProject = project;
      if (presenter != null) {
        if (UserManager.isLoggedIn()) {
          AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_COLLECT", "source", "\u9996\u9875");
          presenter.toggleLike(pid, "/api/users/like");
        } else {
          RouteNavigator.toLogin();
        }
      }
    }

    @Override public void onFollowClicked(int position, String userId, Project project) {
      followPosition = position;
      currentProject = project;
      if (presenter != null) {
        if (UserManager.isLoggedIn()) {
          AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW", "source", "\u9996\u9875");
          presenter.followUser(userId, "api/follow/follow");
        } else {
          RouteNavigator.toLogin();
        }
      }
    }
  };

  /**
   * Maps the clicked cover view as the shared element of the exit transition.
   */
  private void setupSharedElementCallback() {
    // On exit, the default mapping is replaced with sharedCoverView under "cover".
    // prepareSharedElement may repoint that view after the detail screen scrolls the list.
    getActivity().setExitSharedElementCallback(new SharedElementCallback() {
      @Override public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        if (sharedCoverView != null) {
          sharedElements.clear();
          sharedElements.put("cover", sharedCoverView);
        }
        super.onMapSharedElements(names, sharedElements);
      }
    });
  }

  @Override
  public void onStarToggled() {
    if (currentProject == null) return;
    String pid = currentProject.getPid();
    if (currentProject.getStarStatus() == 1) {
      currentProject.setStarStatus(0);
      CommonUtils.showToastById(R.string.cancel_star_desc, false);
    } else {
      currentProject.setStarStatus(1);
      CommonUtils.showToastById(R.string.do_star_desc, false);
    }
    NameSize nameSize = new NameSize(pid, currentProject.getStarStatus());
    EventBus.getDefault().post(nameSize);
  }

  /**
   * A status of 1 or 2 means followed. The KeyIndex posted here also reaches onFollowSysEvent in
   * this fragment, which reloads from page 1.
   */
  @Override
  public void showFollowStatus(int status) {
    if (null != currentProject) {
      Project.Pertain curPertain = currentProject.getPertain();
      String uid = "";
      if (curPertain != null) {
        curPertain.setFollowStatus(status);
        uid = curPertain.getUid();
      }
      // The whole project is written back at the position stored when follow or unfollow was
      // tapped.
      projectAdapter.replaceProject(followPosition, currentProject);
      CommonUtils.showToastById(status == 1 || status == 2 ? R.string.do_follow_desc : R.string.cancel_follow_desc, false);
      KeyIndex keyIndex = new KeyIndex(uid, status);
      EventBus.getDefault().post(keyIndex);
    }
  }

  @Override
  public void addProject(ProjectBean projectBean) {
    loading = false;
    page++;
    if (refreshing) {
      List<RecommentUserBean> userList = projectBean.getRecommendUserList();
      List<Project> projects = projectBean.getList();
      hideEmptyView();
      finishLoading();
      // The recommendation branch runs only when users are present and the project list is
      // non-null and empty. For example, 3 users with [] show recommendations, while 3 users with
      // a null list fall through to the feed.
      if (userList == null || userList.size() == 0 || !(projects != null && projects.size() == 0)) {
        // Filtering runs after the check above, so a page of only invalid projects still takes the
        // feed branch and then ends up with an empty list.
        if (projects != null) filterValidProjects(projects);
        this.projects.clear();
        if (projects != null) this.projects.addAll(projects);
        if (this.projects != null && projectAdapter != null) {
          projectAdapter.setData(this.projects);

          if (null != mRecycler && null != mLlFollow) {
            mRecycler.setVisibility(View.VISIBLE);
            mLlFollow.setVisibility(View.GONE);
          }
        }
        // This check sees the filtered list, so the empty view appears when nothing valid is left
        // (and only when categoryId is non-empty).
        if (projects != null && projects.size() != 0) return;
        updateEmptyView();
      } else {
        recommendAdapter.setUsers(userList);
        if (null != mRecycler && null != mLlFollow) {
          mRecycler.setVisibility(View.GONE);
          mLlFollow.setVisibility(View.VISIBLE);
        }
      }
    } else {
      hideEmptyView();
      finishLoading();
      // Append branch: a null page counts as empty, and the adapter is refreshed only if something
      // valid was added.
      List<Project> projects = projectBean.getList();
      if (projects == null) projects = new ArrayList<>();
      filterValidProjects(projects);
      this.projects.addAll(projects);
      if (projects.size() > 0)
        projectAdapter.setData(this.projects);
    }
  }

  private void finishLoading() {
    if (mRefresh == null) {
      return;
    }
    // Both animations are ended regardless of which one started the request.
    mRefresh.finishRefresh();
    mRefresh.finishLoadMore();
  }

  @Override
  public void onLikeToggled() {
    if (null != currentProject) {
      // This mirrors onStarToggled: the posted LabelCount reaches onCollectSysEvent, which moves
      // the like count by one.
      if (currentProject.getLikeStatus() == 1) {
        currentProject.setLikeStatus(0);
        CommonUtils.showToastById(R.string.cancel_collect_desc, false);
      } else {
        currentProject.setLikeStatus(1);
        CommonUtils.showToastById(R.string.do_collect_desc, false);
      }
      LabelCount count = new LabelCount(currentProject.getPid(), currentProject.getLikeStatus());
      EventBus.getDefault().post(count);
    }
  }

  @Override
  public void showRecommendUserFollowStatus(int state) {
    if (null != recommendUser) {
      // A state of 1 or 2 counts as followed for the toast; the row at recommendPosition is
      // redrawn with the updated bean.
      recommendUser.setFollowedStatus(state);
      recommendAdapter.updateUser(recommendPosition, recommendUser);
      CommonUtils.showToastById(state == 1 || state == 2 ? R.string.do_follow_desc : R.string.cancel_follow_desc, false);
    }
  }

  @Override
  public void showReportSuccess() {
    CommonUtils.showToastById(R.string.do_report_suc, false);
  }

  @Override public void onLoadFailed() {
    // Clearing loading here is what allows later requests to run after a failure.
    loading = false;
    if (refreshing) {
      // On a failed refresh, an empty list shows the empty view. Only category "1" also clears an
      // existing list; other categories keep their old items. A failed next-page load changes
      // nothing but the animations.
      if (projects == null || projects.size() == 0) {
        updateEmptyView();
      } else if (!TextUtils.isEmpty(categoryId)) {
        if (categoryId.equals("1")) {
          projects.clear();
          if (projectAdapter != null) {
            projectAdapter.setData(projects);
          }
          updateEmptyView();
        }
      }
    }
    finishLoading();
  }

  @Override public void onDestroy() {
    // Tear-down releases the presenter's view reference, the view bindings and the EventBus
    // registration, so no callbacks land on this fragment afterwards.
    super.onDestroy();
    if (presenter != null)
      presenter.detachView();
    if (unbinder != null)
      unbinder.unbind();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCollectSysEvent(LabelCount event) {
    if (event == null) return;
    // Every project with a matching pid takes the new like status. A nonzero status adds one like;
    // zero removes one, with a floor of 0. For example, 0 likes with status 0 stays at 0.
    for (int i = 0; i < projects.size(); i++) {
      Project project = projects.get(i);
      if (null != project && !TextUtils.isEmpty(project.getPid())) {
        if (project.getPid().equals(event.pid)) {
          project.setLikeStatus(event.likeStatus);
          int likes = project.getLikes() - 1 < 0 ? 0 : project.getLikes() - 1;
          if (project.getLikeStatus() != 0)
            likes = project.getLikes() + 1;
          project.setLikes(likes);
        }
      }
    }
    // The whole list is rebound, not just the changed rows.
    if (projectAdapter != null)
      projectAdapter.setData(projects);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCommentEvent(HotCommentEntry event) {
    if (event == null) return;
    // Matching projects take the event's hot comment and comment count as given, without adjusting
    // them.
    for (int i = 0; i < projects.size(); i++) {
      Project project = projects.get(i);
      if (null != project && !TextUtils.isEmpty(project.getPid())) {
        if (project.getPid().equals(event.pid)) {
          project.setHotComment(event.comment);
          project.setComments(event.commentCount);
        }
      }
    }
    if (projectAdapter != null)
      projectAdapter.setData(projects);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStarEvent(NameSize event) {
    if (event == null) return;
    // Same rule as for likes, applied to stars, with NameSize.starStatus as the new status.
    for (int i = 0; i < projects.size(); i++) {
      Project project = projects.get(i);
      if (null != project && !TextUtils.isEmpty(project.getPid())) {
        if (project.getPid().equals(event.pid)) {
          project.setStarStatus(event.starStatus);
          // For example, 3 stars with a new status of 0 becomes 2, while a nonzero status makes it
          // 4.
          int stars = project.getStars() - 1 < 0 ? 0 : project.getStars() - 1;
          if (project.getStarStatus() != 0)
            stars = project.getStars() + 1;
          project.setStars(stars);
        }
      }
    }
    if (projectAdapter != null)
      projectAdapter.setData(projects);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFollowSysEvent(KeyIndex event) {
    // Any KeyIndex, including the ones showFollowStatus posts, reloads from page 1. If a load is
    // already running, requestProjects returns and this reload does not happen.
    refreshing = true;
    page = 1;
    requestProjects();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onProjectAddEvent(ProjectAddEvent event) {
    // Only events tagged "homeFeed" for this same category are applied, matching what
    // onProjectViewClicked sends to the detail screen.
    if ("homeFeed".equals(event.source) && !TextUtils.isEmpty(categoryId) && categoryId.equals(event.categoryId)) {
      List<Project> addProjects = event.projects;
      if (addProjects != null && addProjects.size() > 0) {
        // New projects are appended to the adapter's own list from getData, followed by a full
        // notify.
        projectAdapter.getData().addAll(addProjects);
        projectAdapter.notifyDataSetChanged();
      }
      // The list scrolls only if the position exists. scrollToPositionWithOffset with offset 0
      // puts that item at the top edge.
      if (projectAdapter.getItemCount() > event.position) {
        mRecycler.scrollToPosition(event.position);
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(event.position, 0);
      }
      prepareSharedElement(event.position);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTranslateEvent(Token event) {
    // This rebinds the current list so the adapter redraws every row.
    projectAdapter.setData(projects);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveLogEvent(DetailMarker event) {
    // Like onFollowSysEvent, this forces a page-1 reload unless a load is already running.
    refreshing = true;
    page = 1;
    requestProjects();
  }

  private void prepareSharedElement(final int position) {
    Activity activity = getActivity();
    // The transition is not postponed when the activity is gone or finishing, so there is nothing
    // to resume later.
    if (null == activity || activity.isDestroyed() || activity.isFinishing()) return;
    // Postponing holds the host's enter transition until the runnable below has picked the cover
    // view; the runnable always resumes it.
    getActivity().postponeEnterTransition();
    mRecycler.postDelayed(new Runnable() {
      @Override public void run() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
        View view = layoutManager.findViewByPosition(position);
        // If the row is not laid out after 20 ms, sharedCoverView keeps its previous view.
        if (view != null) {
          sharedCoverView = view.findViewById(R.id.home_page_recommend_cover);
        }
        getActivity().startPostponedEnterTransition();
      }
    }, 20);
  }
}
