/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and lets a row be
 * taken off it. The refresh layout's listener drives paging. A refresh reloads page 1 through
 * BlackUserPresenter, and each load-more asks for the next page, both at 20 entries. Results
 * arrive in onBlackListLoaded and onMoreBlackListLoaded, which fill the local users list and the
 * adapter with the same entries. A removal starts from the adapter callback and completes in
 * onBlackUserRemoved, using the position remembered when the request was sent.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.BlackUserAdapter;
import com.talrato.illustration.usercenterlib.bean.BlackUserBean;
import com.talrato.illustration.usercenterlib.presenter.BlackUserPresenter;
import com.talrato.illustration.usercenterlib.view.BlackListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 黑名单管理
 */
@Route(path = "/usercenter/blacklist")
public class BlackUserManageActivity extends BKBaseFragmentActivity implements BlackListView {

    private TextView title;
    private ImageView backButton;
    private RecyclerView recyclerView;

    /**
     * One request map is reused: page and size are overwritten before each request instead of
     * building a new map.
     */
    private WeakHashMap<String, Object> params;
    private BlackUserAdapter adapter;

    /**
     * Holds the same entries as the adapter, in the same order, so an adapter position can index
     * into it.
     */
    private List<BlackUserBean.BlackUser> users;

    private LinearLayout emptyView;
    private ImageView emptyIcon;
    private TextView emptyMessage;

    //数据
    private int page = 1;

    private BlackUserPresenter presenter;
    private int selectedPosition;// 取消黑名单用户 position

    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_user_manage;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    public void handleAction(int action, String msg) {
        super.handleAction(action, msg);
        if (action == 212) {
            if (users.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
        finishRefreshing();
    }

    @Override
    protected void initView() {
        bindViews();
        initData();
        // listen to adapter callbacks
        setupAdapterListener();
    }

    private void bindViews() {
        title = (TextView) findViewById(R.id.common_title);
        title.setText("黑名单管理");

        emptyView = (LinearLayout) findViewById(R.id.empty_comment);
        emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyMessage = (TextView) findViewById(R.id.empty_message);

        backButton = (ImageView) findViewById(R.id.common_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.black_user_recycler);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.blackuser_refresh);
    }

    private void initData() {
        users = new ArrayList<>();
        params = new WeakHashMap<>();

        presenter = new BlackUserPresenter();
        presenter.attachView(this);

        params = new WeakHashMap<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackUserAdapter(this);
        recyclerView.setAdapter(adapter);
        // The listener is set before autoRefresh, so the automatic refresh on opening reaches
        // onRefresh and loads page 1.
        refreshLayout.setOnMultiPurposeListener(refreshListener);
        refreshLayout.autoRefresh();

        emptyMessage.setText("暂无黑名单哦 -_-!");
        emptyIcon.setImageResource(R.mipmap.user_follow_fans_empty);
    }

    private void setupAdapterListener() {
        adapter.setListener(new BlackUserAdapter.BlackUserListener() {
            @Override
            public void onBlackUserRemove(int position, String uid) {
                // Remembered so onBlackUserRemoved can name and remove this row.
                selectedPosition = position;
                // Completion is reported through onBlackUserRemoved, which reads selectedPosition.
                presenter.removeBlackUser(uid, "/api/users/relieveBlackUser");
            }
        });
    }

    /**
     * 刷新
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            //上拉加载更多
            loadNextPage();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //下拉刷新
            loadFirstPage();
        }
    };

    private void loadFirstPage() {
        // Resetting page to 1 makes the next load-more ask for page 2.
        page = 1;
        params.put("page", page);
        params.put("size", 20);
        presenter.loadBlackUsers(params);
    }

    private void loadNextPage() {
        // page is advanced before the request. For example, after a refresh the first load-more
        // sends page 2 and the next one page 3, each with size 20.
        page++;
        params.put("page", page);
        params.put("size", 20);
        presenter.loadMoreBlackUsers(params);
    }

    @Override
    public void onMoreBlackListLoaded(BlackUserBean bean) {
        // Indicators are stopped even when bean is null. A null bean or an empty page leaves users
        // and the adapter unchanged, while page keeps the value just requested.
        finishRefreshing();
        if (bean == null) {
            return;
        }
        List<BlackUserBean.BlackUser> newUsers = bean.getList();
        // Appending to users and to the adapter together keeps users in step with what the adapter
        // was given, which onBlackUserRemoved relies on through selectedPosition.
        if (newUsers != null && newUsers.size() > 0) {
            users.addAll(newUsers);
            adapter.appendUsers(newUsers);
        }
    }

    @Override
    public void onBlackListLoaded(BlackUserBean bean) {
        finishRefreshing();
        if (bean == null) {
            return;
        }
        List<BlackUserBean.BlackUser> newUsers = bean.getList();
        // A non-empty first page replaces users and the adapter rows together. An empty or missing
        // list only shows the empty view.
        if (newUsers != null && newUsers.size() > 0) {
            emptyView.setVisibility(View.GONE);
            users.clear();
            users.addAll(newUsers);
            adapter.replaceUsers(newUsers);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBlackUserRemoved() {
        // The nickname is read before the row goes. For example, with selectedPosition 2 of five
        // users, the toast names the third user, then adapter row 2 and users entry 2 are dropped,
        // leaving four.
        CommonUtils.showToast("将用户" + users.get(selectedPosition).getNickname() + "移除黑名单", false);
        BlackUserBean.BlackUser user = users.get(selectedPosition);
        // remove item from adapter data
        adapter.removeUser(selectedPosition);
        users.remove(selectedPosition);
        // Shown when users is empty, meaning the removed user was the last one.
        if (users.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
        // Stops any indicators still running when the screen is destroyed, subject to the shown
        // check in finishRefreshing.
        finishRefreshing();
    }

    private void finishRefreshing() {
        // Skipped before bindViews has set refreshLayout, or when isShown is false because the
        // layout or an ancestor is not visible or it is not attached to a window.
        if (null == refreshLayout || !refreshLayout.isShown()) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
