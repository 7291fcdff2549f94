/*
 * Shows a paged, pull-to-refresh list of a user's fans, chosen by uid or, if uid is empty, by
 * access token. initView binds the views, creates the presenter and adapter, and calls
 * autoRefresh, whose onRefresh runs refreshData; a pull-up runs loadMoreData. The FansView
 * callbacks onFansLoaded and onMoreFansLoaded replace or extend both the fans list and the
 * adapter, stop the indicators and toggle the empty view. A follow or unfollow tap in a row goes
 * to the presenter, and onFollowStatusChanged updates the row whose position was remembered for
 * that tap.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.easeui.AppUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.FansAdapter;
import com.talrato.illustration.usercenterlib.bean.FansBean;
import com.talrato.illustration.usercenterlib.presenter.FansPresenter;
import com.talrato.illustration.usercenterlib.view.FansView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 粉丝
 */
@Route(path = "/usercenter/fans")
public class FansActivity extends BKBaseFragmentActivity implements FansView {

    /**
     * Filled by FansActivity_ViewBinding when initView calls ButterKnife.bind, and set to null
     * again on unbind.
     */
    ImageView mBack;
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    ImageView mEmptyIcon;
    TextView mEmptyMsg;

    /**
     * One-based page index. refreshData resets it to 1 and loadMoreData asks for the next page,
     * which becomes current once it has loaded, so the first load-more asks for page 2, with 10
     * rows per page.
     */
    private int page = 1;
    /**
     * Filled from the "uid" intent extra by the ARouter injector. When it is non-empty it is sent
     * instead of accessToken.
     */
    @Autowired(name = "uid")
    public String uid;
    /**
     * Sent only when uid is null or empty.
     */
    @Autowired(name = "access_token")
    public String accessToken;

    /**
     * Kept in the same order as the adapter rows: replaced on refresh and appended on load-more.
     * handleAction checks its size to decide whether the empty view shows.
     */
    private List<FansBean.Fans> fans;
    private FansAdapter adapter;
    private FansPresenter presenter;
    /**
     * One map reused by refreshData and loadMoreData, and each call overwrites page and size
     * before handing it to the presenter.
     */
    private WeakHashMap<String, Object> params;
    /**
     * Set on each follow or unfollow tap and read in onFollowStatusChanged, because the status reply
     * carries no position. A second tap before the reply replaces it.
     */
    private int clickedPosition;

    /**
     * Stops both the refresh and load-more indicators, but only while mRefresh is non-null and
     * shown.
     */
    private void finishRefreshing() {
        if (mRefresh != null && mRefresh.isShown()) {
            this.mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * Builds the first-page request: page 1, size 10, then uid if it is set, or else access_token
     * if that is set.
     */
    private void refreshData() {
        page = 1;
        params.put("page", page);
        params.put("size", 10);
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        } else if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);
        }
        presenter.loadFans(params);
    }

    /**
     * A pull-down runs refreshData and a pull-up runs loadMoreData. The state callback only passes
     * through to the parent.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshData();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }
    };

    /**
     * Must run before any request or callback, because those dereference fans, params and
     * presenter.
     */
    private void initComponents() {
        fans = new ArrayList<>();
        params = new WeakHashMap<>();
        presenter = new FansPresenter();
        presenter.attachView(this);
    }

    /**
     * Needs adapter to exist, so initView calls it last.
     */
    private void setupListeners() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The tapped row's uid goes to the presenter with the endpoint path, and its index waits
        // in clickedPosition for the reply.
        adapter.setListener(new FansAdapter.FansActionListener() {
            @Override
            public void onUnfollow(int position, String uid) {
                clickedPosition = position;
                //取消关注
                presenter.changeFollowStatus(uid, "api/follow/unfollow");
            }

            @Override
            public void onFollow(int position, String uid) {
                clickedPosition = position;
                //添加关注
                presenter.changeFollowStatus(uid, "api/follow/follow");
            }
        });
    }

    /**
     * Asks for page + 1 but leaves page alone. onMoreFansLoaded advances page only when a non-null
     * bean arrives, so after a null reply the next pull-up asks for the same page. Example: page 1
     * sends page 2, a reply makes page 2, and the next pull-up sends page 3.
     */
    private void loadMoreData() {
        params.put("page", page + 1);
        params.put("size", 10);
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        } else if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);
        }
        presenter.loadMoreFans(params);
    }

    /**
     * Status 0 shows the unfollow toast and statuses 1 and 2 show the follow toast. Any other
     * value updates the row with no toast.
     */
    @Override
    public void onFollowStatusChanged(int followStatus) {
        adapter.updateFollowStatus(clickedPosition, followStatus);
        switch (followStatus) {
            case 0:
                AppUtils.showToastById(R.string.cancel_follow_desc, false);
                break;
            case 1:
            case 2:
                AppUtils.showToastById(R.string.do_follow_desc, false);
                break;
        }
    }

    /**
     * A non-empty first page replaces both the local list and the adapter rows. A null or empty
     * list clears both and shows the empty view. A null bean only stops the indicators and hides
     * the empty view, so the old rows stay.
     */
    @Override
    public void onFansLoaded(FansBean bean) {
        finishRefreshing();
        mEmptyView.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }
        List<FansBean.Fans> tempFans = bean.getList();
        if (tempFans != null && tempFans.size() > 0) {
            fans.clear();
            fans.addAll(tempFans);
            adapter.replaceFans(tempFans);
        } else {
            fans.clear();
            adapter.replaceFans(new ArrayList<FansBean.Fans>());
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * page is bumped for any non-null bean, even one with an empty list, so an empty page still
     * counts as loaded. Example: page 3 returning no rows still makes page 3 current.
     */
    @Override
    public void onMoreFansLoaded(FansBean bean) {
        finishRefreshing();
        mEmptyView.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }
        page++;
        List<FansBean.Fans> tempFans = bean.getList();
        if (tempFans != null && tempFans.size() > 0) {
            fans.addAll(tempFans);
            adapter.appendFans(tempFans);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fans_activity;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * Code 212 shows the empty view only when no fans are held, and any other code hides it. The
     * indicators are stopped in both cases.
     */
    @Override
    public void handleAction(int action, String msg) {
        super.handleAction(action, msg);
        switch (action) {
            case 212:
                if (fans.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                mEmptyView.setVisibility(View.GONE);
                break;
        }
        finishRefreshing();
    }

    /**
     * Views are bound first, because every later step touches them. The components and adapter
     * exist before autoRefresh starts the first refreshData through the listener.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        findViewById(R.id.common_divide).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.common_title)).setText("粉丝");
        initComponents();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(this);
        mRecycler.setAdapter(adapter);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        mRefresh.autoRefresh();

        mEmptyMsg.setText("暂无粉丝哦 -_-!");
        mEmptyIcon.setImageResource(R.mipmap.user_follow_fans_empty);

        //初始化各监听器
        setupListeners();
    }

    /**
     * The null check covers a destroy that comes before initView has created the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        finishRefreshing();
    }
}
