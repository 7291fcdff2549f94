/*
 * Shows a bottom-anchored dialog that lists, page by page, the users who favorited one project,
 * identified by the "pid" argument. onViewCreated builds the list and presenter before initViews
 * wires the adapter and refresh layout. initViews ends with autoRefresh, which starts the first
 * request through refreshListener. The presenter answers through the FavoriteListView callbacks:
 * onFavoritesLoaded replaces the items, showMoreFavorites appends to them, and onFavoritesFailed
 * and handleAction may show the empty view for code 212. Every callback first stops the refresh
 * indicators, and favorites is kept in step with the adapter's data.
 */
package com.talrato.illustration.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.comment.FavoritePersonAdapter;
import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.common.presenter.FavoritePresenter;
import com.talrato.illustration.common.callback.FavoriteListView;
import com.talrato.illustration.common.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class FavoritePersonFragment extends DialogFragment implements FavoriteListView {

    private Unbinder unbinder;

    /**
     * Filled by FavoritePersonFragment_ViewBinding when onCreateView binds the layout, and set
     * back to null by unbind in onDestroy. That is why several callbacks check these fields for
     * null before using them.
     */
    RecyclerView mCommentRecycler;

    SmartRefreshLayout mRefresh;
    TextView totalCount;
    ImageView mCloseIcon;

    LinearLayout mEmptyView;
    TextView mEmptyMessage;
    ImageView mEmptyIcon;

    private FavoritePersonAdapter adapter;
    private LinearLayoutManager layoutManager;

    private FavoritePresenter presenter;
    /**
     * Mirrors the items given to the adapter. It is created in initData, so it is non-null from
     * onViewCreated on.
     */
    private List<FavoriteListBean.FavouriteList>  favorites;

    /**
     * Page number of the most recent request. loadFirstPage resets it to 1, and loadNextPage
     * increments it before sending.
     */
    private int page = 1;
    private WeakHashMap<String ,Object> params;


    private String projectId;


    public FavoritePersonFragment() {
    }

    /**
     * Puts the project id into the arguments bundle rather than a field, so onCreate can read it
     * back after re-creation.
     */
    public FavoritePersonFragment(String pid) {
        Bundle args = new Bundle();
        args.putString("pid", pid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, so a fragment that the system re-creates keeps its work.
        projectId = getArguments().getString("pid");
        // setStyle has to run before the dialog is created, and onCreate comes early enough for
        // that.
        setStyle(STYLE_NO_FRAME, R.style.CommentBottomDialogTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.favorite_person_dialog_layout, container ,false);
        // The unbinder is kept so that onDestroy can release the bindings. After that, every bound view
        // field is null.
        unbinder = ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first, because initViews ends with autoRefresh, which sends a request
        // through presenter.
        initData();
        initViews(view);
    }

    private void initViews(View view) {

        adapter = new FavoritePersonAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        mCommentRecycler.setLayoutManager(layoutManager);
        mCommentRecycler.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRefresh.setOnMultiPurposeListener(refreshListener);
        // Triggers the first load through refreshListener's onRefresh, so the list fills as soon
        // as the dialog opens.
        mRefresh.autoRefresh();
    }

    /**
     * onRefresh restarts from page 1 and onLoadMore requests the following page. Each call builds a fresh params
     * map.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadFirstPage();
        }

        @Override
        public void onLoadMore(RefreshLayout refresh) {
            loadNextPage();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }
    };

    /**
     * Example: after two load-more calls page is 3. A refresh sets it back to 1 and asks for 15
     * items of page 1 for projectId.
     */
    private void loadFirstPage() {
        page = 1;
        params = new WeakHashMap<>();
        params.put("size", 15);
        params.put("page", page);
        params.put("pid", projectId);
        presenter.loadFavorites(params);
    }

    /**
     * Increments before building the map, so the first load-more after a refresh asks for page 2.
     */
    private void loadNextPage() {
        page++;
        params = new WeakHashMap<>();
        params.put("size", 15);
        params.put("page", page);
        params.put("pid", projectId);
        presenter.loadMoreFavorites(params);
    }

    private void initData() {
        favorites = new ArrayList<>();
        presenter = new FavoritePresenter();
        // The fragment registers itself as the view, so the presenter's answers arrive in the
        // callbacks below.
        presenter.attachView(this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a fragment whose view was never created. The binding would throw if
        // unbind were called a second time.
        if(unbinder != null) {
            unbinder.unbind();

        }
    }

    @Override
    public void showMoreFavorites(FavoriteListBean bean) {
        // The indicators are stopped before the null checks, so they end even when bean or its
        // list is missing.
        finishRefreshing();
        if(mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

        if(bean == null) return;

        List<FavoriteListBean.FavouriteList> list = bean.getList();
        if(list != null && list.size() > 0) {
            // Appends to both favorites and the adapter. An empty page changes nothing, although
            // the empty view has already been hidden.
            favorites.addAll(list);
            adapter.appendData(list);
        }
    }

    @Override
    public void onFavoritesFailed(int code, String msg) {
        finishRefreshing();
        // Only code 212 clears the list and shows the empty state. Any other code, or an answer
        // after the bindings are cleared, just ends the refresh indicators.
        if(code == 212 && mEmptyView != null) {
            if(favorites != null) {
                favorites.clear();
                adapter.setData(favorites);
            }

            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyIcon.setImageResource(R.mipmap.user_comment_empty);
            if(mEmptyMessage != null) {
                mEmptyMessage.setText("暂无喜欢此作品的用户哦 -_-!");
            }
        }
    }

    @Override
    public void onFavoritesLoaded(FavoriteListBean bean) {
        finishRefreshing();
        if(mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

        if(bean == null) return;

        List<FavoriteListBean.FavouriteList> list = bean.getList();

        // A null or empty list keeps the items already shown instead of clearing them.
        if(list != null && list.size() > 0) {
            favorites.clear();
            favorites.addAll(list);
            adapter.setData(list);
        }
    }

    /**
     * For code 212 the empty state is shown only when nothing has been loaded yet and the
     * bindings are still there. Items already on screen stay visible.
     */
    @Override
    public void handleAction(int code, String msg) {
        finishRefreshing();
        if(code == 212 && mEmptyView != null) {
            if(favorites == null || favorites.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyIcon.setImageResource(R.mipmap.user_comment_empty);
                if(mEmptyMessage != null) {
                    mEmptyMessage.setText("暂无喜欢此作品的用户哦 -_-!");
                }
            }

        }
    }

    /**
     * Ends both indicators because the callbacks do not know whether a refresh or a load-more was
     * running. The null check covers answers that arrive after unbind.
     */
    private void finishRefreshing() {
        if(mRefresh != null) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and 80% of the height below the status bar. Example: a screen height
        // of 1920 and a status bar of 60 give (1920 - 60) * 0.8 = 1488.
        params.width = CommonUtils.getScreenWidth();
        params.height = (int) ((CommonUtils.getScreenHeight() - CommonUtils.getStatusBarHeight()) * 0.8);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
    }
}
