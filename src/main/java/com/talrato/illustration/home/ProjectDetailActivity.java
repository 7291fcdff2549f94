/*
 * Shows one post with its comment list and a bottom bar for commenting, starring, liking and
 * sharing. initView binds the views, attaches a CommentPresenter, builds the adapter and calls
 * autoRefresh, whose onRefresh runs requestProjectDetail to fetch the post and the first comment
 * page. The presenter answers through the ProjectCommentView callbacks, which fill the adapter and
 * the bar. Shared state is project (the post the bar acts on), page and sortType (comment paging
 * and order), and the parameter maps, which are rebuilt for each request.
 */
package com.talrato.illustration.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.dialog.AddCommentDialog;
import com.talrato.illustration.common.dialog.VideoShareDialog;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.view.MoreCommentFragment;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.adapter.ProjectDetailAdapter;
import com.talrato.illustration.home.bean.ProjectDetailBean;
import com.talrato.illustration.home.presenter.CommentPresenter;
import com.talrato.illustration.home.view.ProjectCommentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Reached through this router path; the companion Autowired class fills the three annotated fields
 * below from the pid, type and categoryId extras.
 */
@Route(path = "/home/projectdetail")
public class ProjectDetailActivity extends BKBaseFragmentActivity implements ProjectCommentView {


    /**
     * These ten views are set by ProjectDetailActivity_ViewBinding when initView calls
     * ButterKnife.bind, and are set back to null by its unbind.
     */
    ImageView mBack;
    TextView mTitle;
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    TextView mInput;
    ImageView mLike;
    TextView mLikeCount;
    ImageView mStar;
    TextView mStarCount;
    ImageView mShare;

    @Autowired(name = "pid")
    public String projectId;

    /**
     * Chooses the detail endpoint in requestProjectDetail and is passed to the adapter. A value
     * outside 1 to 3, such as 0 when the extra is missing, sends no detail request, but comments
     * still load.
     */
    @Autowired(name = "type")
    public int projectType;

    @Autowired(name = "categoryId")
    public String categoryId;

    /**
     * Each request builds a fresh map, so this class never changes a map it has already handed to
     * the presenter.
     */
    private WeakHashMap<String, Object> listParams;
    private WeakHashMap<String, Object> projectParams;
    private CommentPresenter presenter;
    /**
     * 1-based comment page. reloadComments resets it to 1 and loadNextPage increments it before
     * sending, so the first next-page request asks for page 2.
     */
    private int page = 1;
    // comment ordering chosen in the adapter: 0 or 1
    private int sortType = 1;

    private ProjectDetailAdapter adapter;

    /**
     * The post the bottom bar acts on. It stays null until bindProject or a follow callback sets
     * it, and the star, like, share and follow handlers return early while it is null.
     */
    private Project project;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Kept invisible until showProjectDetail receives the first detail answer.
        mRecycler.setVisibility(View.INVISIBLE);
        initPresenter();
        mTitle.setText("帖子详情");
        // Items created without their own layout params get full width and content height.
        LinearLayoutManager lm =  new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        mRecycler.setLayoutManager(lm);
        // Reads the injected categoryId and projectId, so injection must already have run; missing
        // extras reach the adapter as null.
        adapter = new ProjectDetailAdapter(this, categoryId, projectId);
        adapter.setType(projectType);
        mRecycler.setAdapter(adapter);
        // Must follow the adapter's creation, since bindListeners sets the adapter's listener.
        bindListeners();
        // Starts the first load: the refresh listener's onRefresh calls requestProjectDetail.
        mRefresh.autoRefresh();
    }


    private void bindListeners(){
        mBack.setOnClickListener(clickListener);
        mInput.setOnClickListener(clickListener);
        mStar.setOnClickListener(clickListener);
        mLike.setOnClickListener(clickListener);
        mShare.setOnClickListener(clickListener);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        adapter.setListener(new ProjectDetailAdapter.ActionListener() {
            @Override
            public void onLatestSelected() {
                // Sort 0 means latest and 1 means hot; either choice restarts at page 1 without a
                // full refresh.
                sortType = 0;
                reloadComments(sortType, false);
            }

            @Override
            public void onHotSelected() {
                sortType = 1;
                reloadComments(sortType, false);
            }

            @Override
            public void onMoreRepliesClicked(CommentBean.Comment data) {
                // the replies sheet that the comment sheet opens too: TwoLevelActivity is an
                // older form of it whose list is never filled
                MoreCommentFragment.setDisplayRatio(1.0);
                MoreCommentFragment replyFragment = new MoreCommentFragment();
                replyFragment.setReplyTarget(data);
                replyFragment.show(getSupportFragmentManager(), "moreComment");
            }

            @Override
            public void onFollowProject(Project project){
                // Saved here so showFollowStatus can update this post's owner when the presenter
                // answers.
                ProjectDetailActivity.this.project = project;
                String uid = project.getPertain().getUid();
                presenter.followUser(uid, "api/follow/follow");
            }

            @Override
            public void onUnfollowProject(Project project) {
                ProjectDetailActivity.this.project = project;
                String uid = project.getPertain().getUid();
                presenter.followUser(uid, "api/follow/unfollow");
            }

            @Override
            public void onCommentLiked(int position, CommentBean.Comment cmt) {
                // Login is checked before the null check, so a logged-out user is sent to login
                // even when cmt is null.
                if (!UserManager.isLoggedIn()){
                    RouteNavigator.toLogin();
                    return;
                }
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                if (cmt == null){
                    return;
                }
                params.put("cid", cmt.getCid());
                presenter.starComment(params, "/api/comment/star");
            }

            @Override
            public void onCommentUnliked(int position, CommentBean.Comment cmt) {
                if (!UserManager.isLoggedIn()){
                    RouteNavigator.toLogin();
                    return;
                }
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                if (cmt == null){
                    return;
                }
                params.put("cid", cmt.getCid());
                presenter.starComment(params, "/api/comment/unstar");
            }

            @Override
            public void onCommentClicked(final int position, final String cid, final CommentBean.Pertain pertain) {
                // Login is checked only when text is submitted, not when the dialog opens. The
                // reply is addressed to comment cid and to the uid of that comment's author.
                AddCommentDialog acd = new AddCommentDialog(ProjectDetailActivity.this, new AddCommentDialog.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String value) {
                        if (UserManager.isLoggedIn()){
                            WeakHashMap<String, Object> params = new WeakHashMap<>();
                            params.put("cid", cid);
                            params.put("uid", pertain.getUid());
                            params.put("value", value);
                            presenter.replyToComment(params, "/api/comment/commentTo");
                        }else{
                            RouteNavigator.toLogin();
                        }
                    }
                });
                acd.setHint("@"+pertain.getNickname());
                acd.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if initView never ran.
        if (presenter != null){
            presenter.detachView();
        }
    }

    private void hideRefresh(){
        // Ends both the pull-down and the load-more animations. It does nothing once the layout
        // has been unbound to null or is not shown.
        if (mRefresh != null && mRefresh.isShown()){
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    private void initPresenter(){
        presenter = new CommentPresenter();
        presenter.attachView(this);
    }

    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadNextPage();
        }

        @Override
        public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(layout, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            requestProjectDetail();
        }
    };

    private void loadNextPage(){
        // Example: after a reload page is 1, so the first load-more sends page 2 with size 15, and
        // the next one sends page 3.
        page += 1;
        listParams = new WeakHashMap<>();
        listParams.put("size", 15);
        listParams.put("page", page);
        listParams.put("pid", projectId);
        listParams.put("type", sortType);
        presenter.loadMoreComments(listParams);
    }

    /**
     * The presenter call is chosen by the sortType field, not the sort argument. Every caller
     * passes sortType, so the two agree. A value other than 0 or 1 sends nothing.
     */
    private void reloadComments(int sort, boolean fullRefresh){
        page = 1;
        listParams = new WeakHashMap<>();
        listParams.put("size", 15);
        listParams.put("page", page);
        listParams.put("pid", projectId);
        listParams.put("sort", sort);
        if (sortType == 0){
            presenter.loadComments(listParams);
        }else if (sortType == 1){
            // Only the hot-list call receives fullRefresh; requestProjectDetail passes true and
            // every other caller passes false.
            presenter.loadHotComments(listParams, fullRefresh);
        }
    }

    @Override
    public void handleAction(int status, String message) {
        // Error path: shows the server message and stops any running spinner so the layout is not
        // left refreshing.
        super.handleAction(status, message);
        CommonUtils.showToast(message, false);
        hideRefresh();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the five views given clickListener in bindListeners reach here; any other id
            // does nothing.
            int id = view.getId();
            if (id == R.id.common_back){
                finish();
            }else if (id == R.id.project_detail_input){
                AddCommentDialog dlg = new AddCommentDialog(ProjectDetailActivity.this, new AddCommentDialog.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String text) {
                        // Login is checked on submit. The scroll runs as soon as the request is
                        // sent, before the answer arrives in showCommentResult.
                        if (UserManager.isLoggedIn()){
                            presenter.addComment(projectId, text ,"/api/comment/addComment");
                            if (mRecycler != null){
                                mRecycler.smoothScrollToPosition(2);
                            }
                        }else{
                            RouteNavigator.toLogin();
                        }
                    }
                });
                dlg.show();
            }else if (id == R.id.project_detail_star) {
                // The request is picked from the stored status: 1 sends unstar, 0 sends star, and
                // any other value sends nothing. The bar changes only when onStarToggled runs.
                if (project == null){
                    return;
                }
                String pid = project.getPid();
                int star = project.getStarStatus();
                if (star == 1) {
                    presenter.toggleStar(pid, "/api/users/unstar");
                } else if (star == 0) {
                    presenter.toggleStar(pid, "/api/users/star");
                }
            }else if (id == R.id.project_detail_like) {
                // Same rule as star, using the like status, with the bar updated in onLikeToggled.
                if (project == null){
                    return;
                }
                String pid = project.getPid();
                int like = project.getLikeStatus();
                if (like == 1) {
                    presenter.toggleLike(pid, "/api/users/unlike");
                } else if (like == 0) {
                    presenter.toggleLike(pid, "/api/users/like");
                }
            }else if (id == R.id.project_detail_share){
                // The event is tracked and the dialog is built before the project check, so a tap
                // while project is null is tracked but shows nothing.
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "IMAGE_USER_ACTION_SHARE");
                VideoShareDialog dialog = new VideoShareDialog(ProjectDetailActivity.this, new VideoShareDialog.ShareCountListener() {
                    @Override
                    public void onShareCountChanged(int sharedCount) {
                        project.setShares(sharedCount);
                    }
                });
                if (project == null){
                    return;
                }
                dialog.setProject(project);
                Project.Cover cover = project.getCover();
                // Without a cover the dialog is never shown; with a cover but no images it is
                // shown without a cover image.
                if (cover == null){
                    return;
                }
                List<Image> images = cover.getImages();
                if(images != null && images.size() > 0){
                    Image first = images.get(0);
                    dialog.setShareCover(first.getImage_url());
                }
                dialog.show();
            }
        }
    };

    public void requestProjectDetail(){
        // Page 1 with size 1 asks for a single post, which bindProject takes as list element 0.
        projectParams = new WeakHashMap<>();
        projectParams.put("pid", projectId);
        projectParams.put("size", 1);
        projectParams.put("page", 1);
        // types 1 and 2 are image posts, 3 is a video post
        switch (projectType){
            case 1:
            case 2:
                presenter.loadProjectDetail(projectParams, "/api/project/getProjectsByTypeImage");
                break;
            case 3:
                presenter.loadProjectDetail(projectParams, "/api/project/getProjectsByTypeVideo");
                break;
            default:
                break;
        }
        // Comments reload with a full refresh from page 1, whatever the post type.
        reloadComments(sortType, true);
    }

    private void updateAdapter(ProjectDetailBean bean){
        if (bean == null){
            return;
        }
        adapter.setDetail(bean);
    }

    @Override
    public void showProjectDetail(ProjectDetailBean bean) {
        // Runs on the first detail answer even when bean is null. The list becomes visible,
        // pull-down refresh is switched off (nothing here turns it back on) and the spinners stop.
        mRecycler.setVisibility(View.VISIBLE);
        mRefresh.setEnableRefresh(false);
        hideRefresh();
        if (bean == null){
            return;
        }
        updateAdapter(bean);
        bindProject(bean);
    }

    private void bindProject(ProjectDetailBean bean){
        // An empty or missing list leaves project as it was, so the bar keeps acting on the
        // earlier post, or on none.
        List<Project> list = bean.getList();
        if (list == null || list.size() == 0){
            return;
        }
        Project first = list.get(0);
        this.project = first;
        int stars = first.getStars();
        mStarCount.setText("" + stars);
        int likes = first.getLikes();
        mLikeCount.setText("" + likes);
        // Status 1 shows the selected icon; any other value shows the unselected one.
        if (first.getStarStatus() == 1) {
            mStar.setImageResource(R.mipmap.recommend_item_support_select_icon);
        } else {
            mStar.setImageResource(R.mipmap.recommend_item_support_unselect_icon);
        }
        if (first.getLikeStatus() == 1) {
            mLike.setImageResource(R.mipmap.recommend_item_collect_select_icon);
        } else {
            mLike.setImageResource(R.mipmap.recommend_item_collect_unselect_icon);
        }
    }

    @Override
    public void onReplyDone(int status, String message) {
        // A reply reloads the comment list, whether it was sent or failed.
        reloadComments(sortType, false);
    }

    @Override
    public void onCommentStarred() {

    }

    @Override
    public void showFollowStatus(int state) {
        // Needs the project saved by onFollowProject or onUnfollowProject. Position 0 in the adapter holds the
        // project.
        if (this.project == null){
            return;
        }
        this.project.getPertain().setFollowStatus(state);
        adapter.updateProject(0, this.project);
    }

    @Override
    public void appendComments(CommentBean bean) {
        // Spinners stop before the null check, so a null page still ends loading.
        hideRefresh();
        if (bean == null){
            return;
        }
        adapter.appendComments(bean);
    }

    @Override
    public void onStarToggled() {
        if (project == null){
            return;
        }
        // Runs after a star request succeeds and flips the local state instead of fetching again.
        // Status 0 with 10 stars becomes status 1 with 11, and status 1 with 11 goes back to 0
        // with 10.
        int status = project.getStarStatus();
        int stars = project.getStars();
        int count = 0;
        if (status == 1){
            project.setStarStatus(0);
            count = stars - 1;
            mStar.setImageResource(R.mipmap.recommend_item_support_unselect_icon);
        }else if (status == 0){
            project.setStarStatus(1);
            count = stars + 1;
            mStar.setImageResource(R.mipmap.recommend_item_support_select_icon);
        }
        project.setStars(count);
        mStarCount.setText("" + count);
    }

    @Override
    public void onLikeToggled() {
        if (project == null){
            return;
        }
        // The same flip as onStarToggled, applied to likes: status 1 with 5 likes becomes status 0
        // with 4.
        int status = project.getLikeStatus();
        int likes = project.getLikes();
        int count = 0;
        if (status == 1){
            project.setLikeStatus(0);
            count = likes - 1;
            mLike.setImageResource(R.mipmap.recommend_item_collect_unselect_icon);
        }else if (status == 0){
            project.setLikeStatus(1);
            count = likes + 1;
            mLike.setImageResource(R.mipmap.recommend_item_collect_select_icon);
        }
        project.setLikes(count);
        mLikeCount.setText("" + count);

    }

    @Override
    public void showComments(CommentBean bean) {
        hideRefresh();
        if (bean == null){
            return;
        }
        adapter.setComments(bean, false, sortType);
    }

    @Override
    public void showCommentResult(int status, String message) {
        // Status 100 counts as success: the comment list reloads from page 1 in the current order
        // and a fixed toast text is shown. Any other status shows the server message.
        if (status == 100){
            reloadComments(sortType, false);
            CommonUtils.showToast("评论成功", false);
        }else{
            CommonUtils.showToast(message, false);
        }
    }

    @Override
    public void showCommentsFullRefresh(CommentBean bean) {
        hideRefresh();
        if (bean == null){
            return;
        }
        // true here and false in showComments and showCommentsPartialRefresh is the only difference between
        // the three handlers.
        adapter.setComments(bean, true, sortType);
    }

    @Override
    public void showCommentsPartialRefresh(CommentBean bean) {
        hideRefresh();
        if (bean == null){
            return;
        }
        adapter.setComments(bean, false, sortType);
    }
}
