/*
 * Shows the user's liked pictures in a two-column staggered grid with pull-to-refresh and
 * load-more. When the lazy fragment first initializes, it binds its views, attaches a
 * StarPicsPresenter, builds the grid and starts an automatic refresh. The refresh and load-more
 * callbacks fill the request parameters and call the presenter, which answers through
 * onStarPicsLoaded or onRequestFailed. pageNum and the images list are shared between the request
 * methods and these answers. The empty view is hidden on a successful load and is shown on a
 * failure only while no images are held.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.SendVideoStarBean;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.common.mvp.presenter.StarPicsPresenter;
import com.talrato.illustration.common.mvp.view.StarPicsView;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.LikeImageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * <p>简介:
 * <p>该类为用户的被点赞作品的Fragment
 */
public class LikeDianzanFragment extends LazyFragment implements StarPicsView {

    @BindView(R.id.like_projects_refresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.like_projects_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.empty_comment)
    LinearLayout mEmptyView;

    @BindView(R.id.empty_message)
    TextView mEmptyMsg;

    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;

    private Unbinder unbinder;

    private LikeImageAdapter adapter;

    /**
     * Request parameters passed to the presenter; the map is created in initData, so neither page
     * loader may run before it.
     */
    private WeakHashMap<String, Object> params;
    private List<UserProjectBean.UserProject> projects;

    /**
     * 1-based page counter: loadFirstPage resets it to 1, loadNextPage raises it and
     * onRequestFailed lowers it again.
     */
    private int pageNum = 1;

    private StarPicsPresenter presenter;

    private static String userId;

    /**
     * Pictures from the latest non-empty load; onRequestFailed checks its size to decide whether
     * to show the empty view.
     */
    private List<Image> images = new ArrayList<>();

    /**
     * One listener serves both gestures: a pull-down calls loadFirstPage and reaching the bottom
     * calls loadNextPage.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadFirstPage();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadNextPage();
        }
    };

    @Override
    protected void onLazyInit(Bundle savedInstanceState) {
        super.onLazyInit(savedInstanceState);
        int resId = R.layout.like_projects_fragment;
        setContentView(resId);
        // initData must run first: it binds the view fields that initViews uses, and it creates
        // the params and presenter that the auto refresh started in initViews reaches through
        // loadFirstPage.
        initData();
        initViews();
    }

    /**
     * 初始化一些数据
     */
    private void initData() {
        projects = new ArrayList<>();
        // Fills the @BindView fields from the content view set in onLazyInit; the returned
        // Unbinder is kept so onLazyDestroyView can clear them.
        unbinder = ButterKnife.bind(this, getContentView());
        params = new WeakHashMap<>();
        presenter = new StarPicsPresenter();
        // Makes this fragment the receiver of onStarPicsLoaded and onRequestFailed.
        presenter.attachView(this);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mRecycler.setHasFixedSize(true);
        // Two vertical columns whose items keep independent heights.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.f(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(layoutManager);
        // Every item gets 6 px on all four sides, so two neighbouring items sit 12 px apart while
        // items at the outer edge keep 6 px.
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int space = 6;
                outRect.left = space;
                outRect.bottom = space;
                outRect.top = space;
                outRect.right = space;
            }
        });
        // A null animator turns off RecyclerView's item animations.
        mRecycler.setItemAnimator(null);
        adapter = new LikeImageAdapter(getContext());
        mRecycler.setAdapter(adapter);

        // The listener is set before autoRefresh, so the refresh that autoRefresh starts runs
        // onRefresh and loads the first page.
        mRefresh.setOnMultiPurposeListener(refreshListener);
        mRefresh.autoRefresh();

        adapter.setOnItemClickListener(new LikeImageAdapter.OnItemClickListener() {
        });

        // Icon and text for the empty view that onRequestFailed makes visible.
        mEmptyIcon.setBackgroundResource(R.mipmap.user_projects_empty);

        mEmptyMsg.setText("没有喜欢的作品哦");
    }

    /**
     * 获取Fragment第一页的数据（刷新）
     */
    private void loadFirstPage() {
        // 设置页数
        pageNum = 1;
        // 设置参数
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        // 正式加载数据
        presenter.loadStarPics(params);
    }

    /**
     * 获取Fragment下一页的数据
     */
    private void loadNextPage() {
        // The counter moves forward before the request, and onRequestFailed steps it back.
        pageNum ++;
        // 设置参数
        params.put("page", pageNum);
        params.put("size", 20);
        // userId is static, so every instance of this fragment sends the same value.
        params.put("uid", userId);

        // 正式加载数据
        presenter.loadMoreStarPics(params);
    }

    /**
     * 结束刷新效果
     */
    private void finishRefresh() {
        // The isShown check skips both calls once the layout is hidden or detached; both
        // animations are ended because the same result callbacks close either a refresh or a
        // load-more.
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    @Override
    public void onLazyDestroyView() {
        super.onLazyDestroyView();
        // Releases the view bindings first, then the presenter, then any running refresh
        // animation.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (mRefresh != null) {
            finishRefresh();
        }
    }

    @Override
    public void onRequestFailed(int requestCode, String error) {

        finishRefresh();
        // Undoes the increment made by loadNextPage: a failed request for page 3 leaves pageNum at
        // 2, while a failed first page stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // The empty view appears only for request code 212 and only while nothing has been loaded;
        // a failure after pictures are shown leaves them in place.
        if (requestCode == 212 && images.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStarPicsLoaded(SendVideoStarBean bean) {
        finishRefresh();
        // Hidden before the null check, so even a null bean clears an empty view that was shown
        // earlier.
        mEmptyView.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }

        List<SendVideoStarBean.StarPicList> starPicList = bean.getStarPicList();
        // A null or empty list changes neither images nor the adapter, so the grid keeps its
        // previous contents.
        if (starPicList != null && starPicList.size() > 0) {
            List<Image> data = new ArrayList<>();
            for (int i = 0; i < starPicList.size(); i++) {
                String imgLink = starPicList.get(i).getPicRes();
                // rank is the item's index within this response, as text: the third picture gets
                // "2".
                String rank = String.valueOf(i);
                int height = starPicList.get(i).getHeight();
                int width = starPicList.get(i).getWidth();
                String imgId = starPicList.get(i).getId();
                data.add(new Image(imgLink, rank, height, width, imgId));
            }

            // images is replaced rather than appended to, so it holds the same pictures as the
            // latest list passed to the adapter.
            images.clear();
            images.addAll(data);
            adapter.setData(data);
        }
    }

    @Override
    public void onStarPicsAppended(SendVideoStarBean starBeans) {

    }


}
