/*
 * Shows a paged list of activity entries for userId, with pull-to-refresh and load-more, and lets
 * each row toggle a head-frame wear state. initView binds the views, attaches a
 * UserSettingsPresenter and sets up the adapter, then calls autoRefresh. That leads through
 * onRefresh and loadData to presenter.fetchSystemInfo. Results come back in onSystemInfoLoaded,
 * and failures come back in handleAction. Those callbacks share page, loading, isRefresh and items
 * with the refresh listener, and loading keeps to one fetch in flight.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.SystemBean;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.SystemNotifyAdapter;
import com.talrato.illustration.usercenterlib.presenter.UserSettingsPresenter;
import com.talrato.illustration.usercenterlib.view.SystemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Route(path = "/user/notification")
public class NotificationActivity extends BKBaseFragmentActivity implements SystemView {
  ImageView mBack;
  TextView mTitle;
  RecyclerView mRecycler;
  SmartRefreshLayout mRefresh;
  LinearLayout mEmptyView;
  ImageView mEmptyIcon;
  TextView mEmptyMsg;

  /**
   * 用户ID
   */
  @Autowired(name = "userId")
  public String userId;

  private SystemNotifyAdapter adapter;
  private UserSettingsPresenter presenter;
  private WeakHashMap<String, Object> paramMap;

  /**
   * Next page to request. It starts at 1, is reset to 1 on refresh and goes up by one after every
   * successful response, even an empty one. A refresh asks for page 1, the response sets page to
   * 2, and the next load-more asks for page 2.
   */
  private int page = 1;
  /**
   * Set by loadData and cleared by onSystemInfoLoaded or handleAction. While it is true, further
   * loadData calls do nothing.
   */
  private boolean loading = false;
  /**
   * Decides whether the next response replaces the list (true) or is appended to it (false).
   */
  private boolean isRefresh = true;
  /**
   * Copy of the rows given to the adapter. handleAction checks it to decide whether the empty view
   * should show.
   */
  private List<SystemBean.SystemList> items = new ArrayList<>();

  /** 点击的头像框所在的位置，刷新界面的时候使用 */
  private int clickedPosition;
  /** 点击的item，刷新界面的时候需要去更新此item中的内容 */
  private SystemBean.SystemList selectedItem;

  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.common_back) {
        finish();
      }
    }
  };

  private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
      // If a fetch is still pending, loadData returns at once. The pending response then calls
      // finishRefresh, which also ends this load-more animation.
      isRefresh = false;
      loadData();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
      // A refresh during a fetch is ended straight away, because loadData would ignore it and the
      // spinner would never stop.
      if (loading) {
        refreshLayout.finishRefresh();
        return;
      }
      page = 1;
      isRefresh = true;
      loadData();
    }
  };

  /**
   * Both animations are ended, because one response callback cannot tell whether a refresh or a
   * load-more started the fetch.
   */
  private void finishRefresh() {
    if (mRefresh == null) return;
    mRefresh.finishLoadMore();
    mRefresh.finishRefresh();
  }

  private void setAdapterListener() {
    adapter.setListener(new SystemNotifyAdapter.OnWearClickListener() {
      @Override
      public void onWear(int position, SystemBean.SystemList item, int id) {
        // Position and item are kept so onWearStateChanged can update that row once the request
        // answers; wearing uses wearHeadFrame, removing uses cancelWearFrame.
        clickedPosition = position;
        selectedItem = item;
        if (presenter != null) {
          if (UserManager.isLoggedIn()) {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("headPictureFrameId", String.valueOf(id));
            presenter.wearHeadFrame(params);
          } else {
            RouteNavigator.toLogin();
          }
        }
      }

      @Override
      public void onUnwear(int position, SystemBean.SystemList item, int id) {
        clickedPosition = position;
        selectedItem = item;
        if (presenter != null) {
          if (UserManager.isLoggedIn()) {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("headPictureFrameId", String.valueOf(id));
            presenter.cancelWearFrame(params);
          } else {
            RouteNavigator.toLogin();
          }
        }
      }
    });
  }

  /**
   * The same paramMap is reused on every call, so page, size (fixed at 20) and userId are
   * overwritten each time. The request is sent only when no fetch is pending.
   */
  private void loadData() {
    if (loading) return;
    loading = true;
    paramMap.put("page", page);
    paramMap.put("size", 20);
    paramMap.put("userId", userId);
    presenter.fetchSystemInfo(paramMap);
  }

  @Override
  public void onSystemInfoLoaded(SystemBean list) {
    // Animations stop, the empty view hides and loading clears before the null check, so even a
    // null response resets this state.
    finishRefresh();
    if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
    loading = false;
    // page goes up before the null check, so a null body still moves paging forward.
    page++;

    if (list == null) return;

    List<SystemBean.SystemList> systemList = list.getActivityList();
    if (isRefresh) {
      if (systemList != null && systemList.size() > 0) {
        // The first id of the first non-empty page is saved as LAST_READ_ACTIVITY_ID; later
        // load-more pages keep the value saved by the refresh.
        PreferenceUtils.putValue("LAST_READ_ACTIVITY_ID", systemList.get(0).getId());
        // items is replaced rather than appended, which keeps it in step with
        // adapter.setSystemList.
        items.clear();
        items.addAll(systemList);
        adapter.setSystemList(systemList);
      } else {
        // An empty refresh shows the empty view but leaves items and the adapter rows as they
        // were.
        if (mEmptyView != null) mEmptyView.setVisibility(View.VISIBLE);
      }
    } else {
      if (systemList != null && systemList.size() > 0) {
        // Reached when no rows are held yet, for example after a refresh that came back empty. The
        // first row seen then supplies LAST_READ_ACTIVITY_ID.
        if (items.isEmpty()) {
          PreferenceUtils.putValue("LAST_READ_ACTIVITY_ID", systemList.get(0).getId());
        }
        items.addAll(systemList);
        adapter.appendSystemList(systemList);
      }
    }
  }

  @Override
  public void handleAction(int code, String message) {
    super.handleAction(code, message);
    loading = false;
    finishRefresh();
    // Only error code 212 with no rows loaded shows the empty view. Any other failure only stops
    // the animations and clears loading.
    if (code == 212 && items.size() == 0) {
      if (mEmptyView != null) mEmptyView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected View getLayoutView() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_notification;
  }

  @Override
  protected void initView() {
    // Must run first, because every later line uses the bound view fields.
    ButterKnife.bind(this);

    // paramMap and presenter must exist before autoRefresh, since the refresh it starts calls
    // loadData and so uses both.
    paramMap = new WeakHashMap<>();
    presenter = new UserSettingsPresenter();
    presenter.attachView(this);

    mBack.setOnClickListener(clickListener);
    mTitle.setText("活动");
    mEmptyMsg.setText("暂无活动哦 -_-!");
    mEmptyIcon.setImageResource(R.mipmap.user_projects_empty);

    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    adapter = new SystemNotifyAdapter(this);
    mRecycler.setAdapter(adapter);

    // The listener is set before autoRefresh so that the automatic refresh reaches onRefresh and
    // starts loading page 1.
    mRefresh.setOnRefreshLoadMoreListener(refreshListener);
    mRefresh.autoRefresh();

    // Has to come after the adapter is created, because setAdapterListener calls
    // adapter.setListener.
    setAdapterListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    disableTransparentStatusBar();
    // The status bar colour and fitsSystemWindows are set through ImmersionBar before
    // super.onCreate runs.
    ImmersionBar impl = ImmersionBar.with(this);
    impl.statusBarColor("#53565D");
    impl.fitsSystemWindows(true);
    impl.init();

    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Unregisters only when this activity is registered with the default EventBus, so an activity
    // that was never registered is left alone.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onWearStateChanged() {
    // 刷新头像框佩戴状态
    if (selectedItem == null) return;
    // The wear state of selectedItem is flipped locally when this callback fires. A status of 1
    // becomes 0 with the "cancelled" toast, and any other value becomes 1 with the "worn" toast.
    // The row at clickedPosition is then redrawn.
    String msg = "";
    if (selectedItem.getWearStatus() == 1) {
      selectedItem.setWearStatus(0);
      msg = "头像框已取消";
    } else {
      selectedItem.setWearStatus(1);
      msg = "头像框已佩戴";
    }
    CommonUtils.showToast(msg, false);
    if (adapter != null) {
      adapter.updateItem(clickedPosition, selectedItem);
    }
  }
}
