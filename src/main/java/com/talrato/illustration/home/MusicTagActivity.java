/*
 * Shows the projects made with one music template, given by templateId, as a grid under a
 * full-width header, with pull-to-refresh and paging. initView binds the views and creates the
 * presenter and adapter, then autoRefresh triggers reloadProjects, which asks MusicTagPresenter
 * for the template info and page 1. Results return through the MusicTagView callbacks:
 * showTemplateInfo fills the header and title, showMusicProjects replaces the list, and
 * showMoreMusicProjects appends to it and advances page. Scrolling moves the publish button and
 * fades in the title bar. The publish button leads to the video selector, or to login when no user
 * is signed in.
 */
package com.talrato.illustration.home;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.adapter.MusicTagAdapter;
import com.talrato.illustration.home.bean.MusicTagBean;
import com.talrato.illustration.home.presenter.MusicTagPresenter;
import com.talrato.illustration.home.view.MusicTagView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;
import java.util.WeakHashMap;

@Route(path= "/home/musictag")
public class MusicTagActivity extends BKBaseFragmentActivity implements MusicTagView {

    private MusicTagPresenter presenter; // 处理器
    private MusicTagAdapter adapter; // 适配器
    private WeakHashMap<String, Object> params;
    /**
     * Running total of vertical scroll in pixels since the activity started. It drives the
     * title-bar fade and the publish button offset.
     */
    private int scrollOffset;
    /**
     * 1-based page number. It is reset to 1 on reload and incremented when a load-more page
     * arrives.
     */
    private int page = 1;

    /**
     * Set from the intent's templateId extra by the ARouter injector; without it no list or
     * template request is sent.
     */
    @Autowired(name="templateId")
    public String templateId;

    ImageView mBack; // 返回
    RecyclerView mRecycler; // 列表
    ImageView mPublishVideo; // 发布视频
    TextView mMusicName; // 音乐名称
    ImageView mPlay; // 图标
    SmartRefreshLayout mRefresh; // 刷新重新加载

    // 上拉加载更多、下拉刷新
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMore();
        }

        @Override
        public void onStateChanged(RefreshLayout refresh, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refresh, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadProjects();
        }
    };

    /**
     * Shared by the back and publish buttons, which are told apart by view id. Publishing needs a
     * logged-in user; otherwise the login screen opens and no event is tracked.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.music_tag_back) {
                finish();
            } else if (id == R.id.music_tag_publish_video) {
                if(UserManager.isLoggedIn()){
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext,"PUBLISH_SAME_MUSIC_CLICK");
                    RouteNavigator.openVideoSelector();
                }else {
                    RouteNavigator.toLogin();
                }
            }
        }
    };

    // 停止刷新
    private void stopRefreshing(){
        // Finishes both indicators, since either pull may be running. Does nothing while mRefresh
        // is unbound or hidden.
        if(mRefresh!=null && mRefresh.isShown()){
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter(){
        presenter = new MusicTagPresenter();
        presenter.attachView(this);
    }

    /**
     * 设置监听
     */
    private void setupListeners(){

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx: x轴变化的距离/dy: y轴变化的距离
                // 滚动距离
                scrollOffset += dy;
                // The effects follow the running offset. After 200px of downward scroll the
                // publish button sits 60px lower and the title and play icon are at alpha 0.2,
                // reaching 1 at 1000px. Scrolling back up reverses them.
                mPublishVideo.setTranslationY((float) (scrollOffset * 0.3));
                mMusicName.setAlpha((float) (scrollOffset * 0.001));
                mPlay.setAlpha((float) (scrollOffset * 0.001));
            }
        });

        // adapter has to exist before this runs, which initView ensures by creating it first. A
        // tapped item opens the video viewer only when it has a project id.
        if(adapter!=null){
            adapter.setTagClickListener(new MusicTagAdapter.MusicTagClickListener() {
                @Override
                public void onMusicTagClick(int position,String imageUrl,String projectId,String stars,String createMillionTime) {
                    if(projectId != null){
                        RouteNavigator.openVideoViewer(projectId,imageUrl,"31",stars,createMillionTime,"");
                    }
                }
            });
        }


        mPublishVideo.setOnClickListener(clickListener);
        // Registered here so the pull callbacks, which use presenter and adapter, are not attached
        // until initView has created both.
        mRefresh.setOnMultiPurposeListener(refreshListener);

    }


    /**
     * 下拉刷新第一页
     */

    private void reloadProjects(){
        // 加载列表
        params = new WeakHashMap<>();
        // With no templateId nothing is requested, and page is reset to 1 only when a request will
        // follow.
        if(templateId==null)return;
        page = 1;
        params.put("templateid",templateId);
        params.put("size",20);
        params.put("page",page);

        // The template info and the first page are requested separately, and their results arrive
        // through showTemplateInfo and showMusicProjects.
        presenter.loadMusicTemplate(templateId);
        presenter.loadMusicProjects(params);

    }

    /**
     * 作品添加
     */
    private void loadMore(){
        params = new WeakHashMap<>();
        if(templateId==null)return;
        // The next page is requested, e.g. after a reload the first load-more asks for page 2
        // with size 20. page advances only when that page arrives.
        params.put("templateid",templateId);
        params.put("size",20);
        params.put("page",page + 1);
        // The result arrives in showMoreMusicProjects, which appends it.
        presenter.loadMoreMusicProjects(params);
    }

    private void showMusicName(MusicTagBean.TemplateInfo info){
        mMusicName.setText(info.getResource_name());

    }

    /**
     * 显示音乐项目
     */
    @Override
    public void showMusicProjects(MusicTagBean.MusicProjects projects) {
        // The indicator is ended before the null check, so a null response does not leave the
        // spinner running.
        stopRefreshing();
        if(projects==null)return;
        List<Project> projectList = projects.getList();
        // setProjects swaps in the new page; an empty list keeps the old items on screen.
        if(projectList!=null && projectList.size()>0){
            adapter.setProjects(projectList);
        }
    }


    @Override
    public void showTemplateInfo(MusicTagBean.TemplateInfo info) {
        if(info==null)return;
        adapter.setTemplateInfo(info);
        showMusicName(info);
    }

    @Override
    public void showMoreMusicProjects(MusicTagBean.MusicProjects projects) {
        stopRefreshing();
        if(projects==null)return;
        // page advances for any non-null response, even one with an empty list. For example, if
        // page 2 arrives empty, page becomes 2 and the next pull asks for page 3.
        page ++;
        List<Project> projectList = projects.getList();
        if(projectList !=null && projectList.size()>0){
            adapter.addProjects(projectList);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_tag;
    }

    @Override
    public void handleAction(int action, String json) {
        super.handleAction(action, json);
        // Other actions reported to this view also end both indicators once the base class has
        // handled them.
        stopRefreshing();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AnalyticsHelper.trackEvent(EaseConstants.AppContext,"PROJECT_MUSIC_TAG_CLICK");
        initPresenter();
        mBack.setOnClickListener(clickListener); // 返回
        // The title and play icon start invisible and appear only as scrollOffset grows in the
        // scroll listener.
        mPlay.setAlpha(0f);
        mMusicName.setAlpha(0f);
        adapter = new MusicTagAdapter(this);
        mRecycler.addItemDecoration(new SpaceItemDecoration());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Items of any view type other than 0 take one of the three columns, so three projects
        // share a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型为 0 的条目占满一整行
                if (adapter.getItemViewType(position) == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        mRecycler.setLayoutManager(gridLayoutManager);
        mRecycler.setAdapter(adapter);// 适配器
        setupListeners();
        mRefresh.autoRefresh();
    }

    @Override
    protected View getLayoutView() {
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if initView never ran.
        if(presenter!=null){
            presenter.detachView();
        }
    }

    // 间隔装饰器
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            // Each item gets 5px above and below, so adjacent rows are 10px apart and the columns
            // touch with no horizontal gap.
            outRect.bottom = 5;
            outRect.top = 5;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter's releasePlayer is called on every pause, not only when the activity is
        // destroyed.
        if(adapter!=null){
            adapter.releasePlayer();
        }
    }
}
