/*
 * Shows the signed-in user's picture works in a two-column staggered grid, with pull-to-refresh
 * and load-more. Refresh gestures and onResume call refresh() or loadMore(). These build a paged
 * request and hand it to ProfilePresenter. The presenter answers through the ProfileEditView
 * callbacks. onPictureWorksLoaded replaces the grid and onMorePictureWorksLoaded appends to it,
 * and both first drop projects without usable cover images. The page counter, the projects list
 * and the adapter are shared by these paths. The presenter has to exist before any refresh fires.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.talrato.illustration.usercenterlib.adapter.ProjectAdapter;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;
import com.talrato.illustration.usercenterlib.presenter.ProfilePresenter;
import com.talrato.illustration.usercenterlib.view.ProfileEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class PicManageActivity extends BKBaseFragmentActivity implements ProfileEditView{

    ImageView mBack;
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    TextView mEmptyMsg;
    ImageView mEmptyIcon;
    private Unbinder unbinder;
    /**
     * page is 1-based. refresh resets it to 1; load-more asks for the next page and raises it
     * once that page arrives.
     */
    private int page = 1;
    /**
     * Mirrors what the adapter shows, kept in step on replace, append and clear. handleAction
     * reads its size to tell whether anything is loaded.
     */
    private List<Project> projects;
    private ProjectAdapter adapter;
    private ProfilePresenter picManagePresenter;
    private WeakHashMap<String, Object> params;
    /**
     * Pull-down runs refresh() and pull-up runs loadMore(). The state-change override only passes
     * through to the base class.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMore();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refresh();
        }

        @Override
        public void onStateChanged(final RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

    };

    /**
     * The backing list is cleared only when the adapter exists. The adapter then gets a new empty
     * list, so the list it held before is never emptied in place.
     */
    private void showEmpty() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            projects.clear();
            adapter.setProjects(new ArrayList<Project>());
        }
    }

    /**
     * Ends both the load-more and the refresh indicator at once, since either request may be
     * pending. When the layout is not shown, the indicators are left untouched.
     */
    private void finishRefresh() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pic_manage;
  }

  /**
   * Creates the shared list, the request map and the presenter, and attaches this activity as the
   * presenter's view. refresh() and loadMore() need picManagePresenter, so this must run before
   * any refresh gesture.
   */
  private void initData() {
      UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
      if (userInfoBean != null) {
          loadUserProjects(userInfoBean.getUid());
      }
      projects = new ArrayList<>();
      params = new WeakHashMap<>();
      picManagePresenter = new ProfilePresenter();
      picManagePresenter.attachView(this);
  }

  public void loadUserProjects(String uid) {

  }

  /**
   * 加载更多
   */
  private void loadMore() {
      // Asks for the page after the current one, so with page 1 loaded the first load-more asks
      // for page 2, size 10. page itself is raised when the result arrives.
      // A fresh map for every request. access_token is added only when one is stored; otherwise
      // the request goes without it.
      params = new WeakHashMap<>();
      params.put("size", 10);
      params.put("page", page + 1);
      String accessToken = PreferenceUtils.get("access_token",null);
      if(accessToken!=null){
          params.put("access_token",accessToken);
      }
      picManagePresenter.fetchMorePictureWorks(params);
  }

  /**
   * 刷新
   */
  private void refresh() {
      page = 1;
      String accessToken = PreferenceUtils.get("access_token",null);
      params = new WeakHashMap<>();
      params.put("size", 10);
      params.put("page", page);
      if(accessToken!=null){
          params.put("access_token",accessToken);
      }
      picManagePresenter.fetchOwnPictureWorks(params);
  }

  /**
   * 过滤掉没有封面的数据
   */
  private List<Project> filterProjects(List<Project> results) {
      // Filters the list in place and returns the same object. For example, take A with a null
      // cover, B whose images have URLs "x" and "", and C with one image URL "y". A is dropped, B
      // is dropped at its empty URL, and only C stays.
      Iterator<Project> iterator = results.iterator();
      while (iterator.hasNext()) {
          Project home = iterator.next();
          Project.Cover cover = home.getCover();
          if (cover == null) {
              iterator.remove();
              continue;
          }
          List<Image> images = cover.getImages();
          if (images == null || images.size() == 0) {
              iterator.remove();
          } else {
              for (int i = 0; i < images.size(); i++) {
                  Image image = images.get(i);
                  if (TextUtils.isEmpty(image.getImage_url())) {
                      iterator.remove();
                      // iterator.remove() may be called only once per next(), so the scan of this
                      // project's images stops after the first empty URL.
                      break;
                  }
              }
          }
      }
      return results;
  }


    @Override
  public void onUserInfoLoaded(UserInfoBean data) {

  }

  @Override
  public void onAvatarTokenLoaded(AvatarOssTokenBean avatarOssTokenBean) {

  }

    @Override
    public void onMoreVideoWorksLoaded(UserProjectBean userProjectBean) {

    }

    @Override
    public void onPictureWorksLoaded(UserProjectBean userProjectBean) {
        // Both indicators end and the empty view is hidden before the null check, so a null result
        // leaves the grid as it was, with no empty view.
        finishRefresh();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (userProjectBean == null) {
            return;
        }
        List<Project> projectList = userProjectBean.getList();
        if (projectList != null && projectList.size() > 0) {
            filterProjects(projectList);
            // filterProjects works in place, so the list is checked again in case every item was
            // removed; then the grid is emptied and the empty view shown.
            if(projectList==null || projectList.size()<=0){
                showEmpty();
                return;
            }
            // The local list is replaced by copying, while the adapter receives the response list
            // itself.
            projects.clear();
            projects.addAll(projectList);
            adapter.setProjects(projectList);
        }else {
            showEmpty();
        }
    }

    @Override
    public void showError(int code, String message) {

    }

    @Override
    public void onMorePictureWorksLoaded(UserProjectBean userProjectBean) {
        finishRefresh();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (userProjectBean == null) {
            return;
        }
        // page is raised whenever a non-null result arrives, even if its list turns out empty or
        // fully filtered. For example, with page 1 a load-more asks for page 2. The reply sets
        // page to 2, and the next load-more asks for page 3.
        page++;
        List<Project> projectList = userProjectBean.getList();
        if(projectList==null || projectList.size()<=0){
            return;
        }
        if(projectList!=null && projectList.size()>0){
            filterProjects(projectList);
            if(projectList==null || projectList.size()<=0){
                return;
            }
            projects.addAll(projectList);
            adapter.appendProjects(projectList);
        }
    }

    @Override
    public void onVideoWorksLoaded(UserProjectBean userProjectBean) {

    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    public void handleAction(int errorCode, String errorMsg) {
        // The base class handles the error first. finishRefresh then ends whichever request failed
        // so the indicator does not keep spinning.
        super.handleAction(errorCode, errorMsg);
        finishRefresh();
        // Error 212 while no item is loaded clears the grid and shows the empty view;
        // other codes only end the refresh.
        if(errorCode==212 && projects.size()==0){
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
    protected void initView() {
        unbinder = ButterKnife.bind(this);
        findViewById(R.id.common_divide).setVisibility(View.VISIBLE);
        TextView textView = findViewById(R.id.common_title);
        textView.setText("插画管理");
        // initData has to precede autoRefresh below, because the refresh it triggers calls
        // refresh(), which uses picManagePresenter.
        initData();
        mRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in their columns instead of letting the layout manager
        // move them to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(staggeredGridLayoutManager);
        mRecycler.addItemDecoration(new SpacingItemDecoration(this, 15, false));
        // With no item animator, replacing or appending projects redraws items without change
        // animations.
        mRecycler.setItemAnimator(null);
        adapter = new ProjectAdapter(getContext());
        mRecycler.setAdapter(adapter);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        // Starts the refresh animation and fires onRefresh, so the first page loads without a user
        // gesture.
        mRefresh.autoRefresh();
        adapter.setProjectListener(new ProjectAdapter.ProjectListener() {
        });
        mEmptyIcon.setBackgroundResource(R.mipmap.user_projects_empty);
        mEmptyMsg.setText("快来和大家分享你的作品吧");
        setClickListeners();
    }

    private void setClickListeners() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onProfileUpdated() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (picManagePresenter != null) {
            // Detaches this activity from the presenter as the screen goes away.
            picManagePresenter.detachView();
        }

        if (mRefresh != null) {
            finishRefresh();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets page to 1 and reloads the first page, so load-more
        // resumes from page 2.
        refresh();
    }

}
