/*
 * Shows a paged, pull-to-refresh list of the accounts a user follows, chosen by uid or, if uid is
 * empty, by access token. initView binds the views, creates the presenter and adapter, and calls
 * autoRefresh, whose onRefresh runs refreshData; a pull-up runs loadMoreData. The FollowView
 * callbacks onFollowLoaded and onMoreFollowLoaded replace or extend both followList and the
 * adapter, and toggle the empty view. After a follow or unfollow tap, onFollowStatusChanged
 * updates the remembered row, shows a toast, and posts a KeyIndex with that row's uid and new
 * status on the default EventBus.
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
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.easeui.AppUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.FollowAdapter;
import com.talrato.illustration.usercenterlib.bean.FollowBean;
import com.talrato.illustration.usercenterlib.presenter.FollowPresenter;
import com.talrato.illustration.usercenterlib.view.FollowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 关注
 */
@Route(path = "/usercenter/follows")
public class FollowActivity extends BKBaseFragmentActivity implements FollowView {

    /**
     * Filled by FollowActivity_ViewBinding when initView calls ButterKnife.bind, and set to null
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
     * Kept in the same order as the adapter rows, so clickedPosition can index both. It is
     * replaced on refresh and appended on load-more.
     */
    private List<FollowBean.Follow> followList;
    private FollowAdapter adapter;
    private FollowPresenter presenter;
    /**
     * One map reused by refreshData and loadMoreData, and each call overwrites page and size
     * before passing it to the presenter.
     */
    private WeakHashMap<String, Object> params;
    /**
     * The tap position is kept for onFollowStatusChanged, where it selects both the adapter row and
     * the followList entry. A second tap before the reply replaces it.
     */
    private int clickedPosition;

    /**
     * Stops both indicators, but only while mRefresh is non-null and shown.
     */
    private void finishRefreshing() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishRefresh();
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
        presenter.loadFollows(params);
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
     * Must run before any request or callback, because those dereference followList, params and
     * presenter.
     */
    private void initComponents() {
        followList = new ArrayList<>();
        params = new WeakHashMap<>();
        presenter = new FollowPresenter();
        presenter.attachView(this);
    }

    private void setupListeners() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tapped row's uid goes to the presenter with the endpoint path, and its index waits
        // in clickedPosition for the reply.
        adapter.setListener(new FollowAdapter.FollowActionListener() {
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
     * Asks for page + 1 but leaves page alone. onMoreFollowLoaded advances page only when a
     * non-null bean arrives, so after a null reply the next pull-up asks for the same page.
     * Example: page 1 sends page 2, a reply makes page 2, and the next pull-up sends page 3.
     */
    private void loadMoreData() {
        params.put("page", page + 1);
        params.put("size", 10);
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        } else if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);
        }
        presenter.loadMoreFollows(params);
    }

    /**
     * page is bumped for any non-null bean, even one with an empty list. Rows are appended to
     * followList and to the adapter together, so their indexes stay aligned.
     */
    @Override
    public void onMoreFollowLoaded(FollowBean bean) {
        finishRefreshing();
        mEmptyView.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }
        page++;
        List<FollowBean.Follow> tempFollow = bean.getList();
        if (tempFollow != null && tempFollow.size() > 0) {
            followList.addAll(tempFollow);
            adapter.appendFollows(tempFollow);
        }
    }

    /**
     * Status 0 shows the unfollow toast and statuses 1 and 2 show the follow toast. Any other
     * value updates the row with no toast, but the event below is still posted.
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

        if (followList == null) {
            return;
        }
        // clickedPosition must be a valid index into followList, or get throws
        // IndexOutOfBoundsException. The uid posted comes from this stored row, not from the tap
        // callback.
        FollowBean.Follow model = followList.get(clickedPosition);
        if (model == null) {
            return;
        }
        String uid = model.getUid();
        // Subscribers receive the row's uid paired with the new status, for example "u1" with 0
        // after an unfollow reply.
        KeyIndex index = new KeyIndex(uid, followStatus);

        //发射关注数据
        EventBus.getDefault().post(index);
    }

    /**
     * A non-empty first page replaces both followList and the adapter rows. A null or empty list
     * clears both and shows the empty view. A null bean only stops the indicators and hides the
     * empty view, so the old rows stay.
     */
    @Override
    public void onFollowLoaded(FollowBean bean) {
        finishRefreshing();
        mEmptyView.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }
        List<FollowBean.Follow> tempFollow = bean.getList();
        if (tempFollow != null && tempFollow.size() > 0) {
            followList.clear();
            followList.addAll(tempFollow);
            adapter.replaceFollows(tempFollow);
        } else {
            followList.clear();
            adapter.replaceFollows(new ArrayList<FollowBean.Follow>());
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_activity;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * Code 212 shows the empty view when nothing is held, and any other code hides it. The
     * indicators are stopped in both cases.
     */
    @Override
    public void handleAction(int action, String msg) {
        super.handleAction(action, msg);
        switch (action) {
            case 212:
                if (followList.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                //只剩一个关注时刷新
                if (followList.size() == 1) {
                    FollowBean.Follow follow = followList.get(0);
                    // Only a sole remaining row whose follow_status is 0 is dropped and the empty
                    // view shown. Any other status keeps the row.
                    if (follow != null && follow.getFollow_status() == 0) {
                        followList.clear();
                        adapter.replaceFollows(new ArrayList<>());
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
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
     * exist before autoRefresh starts the first refreshData, and setupListeners comes last because
     * it needs adapter.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        findViewById(R.id.common_divide).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.common_title)).setText("关注");
        initComponents();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowAdapter(this);
        mRecycler.setAdapter(adapter);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        mRefresh.autoRefresh();

        mEmptyMsg.setText("暂无关注哦 -_-!");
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
