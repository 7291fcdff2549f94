/*
 * Screen at route /home/comment that lists replies to one comment, with pull-to-refresh paging,
 * starring replies and posting a reply. initView binds views, copies the injected comment into
 * rootComment, attaches a CommentPresenter2, sets up the list and listeners, and autoRefresh
 * starts the first page load. The presenter's load and error callbacks only stop the refresh
 * indicators. Star taps record the tapped reply, and onStarSuccess then toggles it in place. A
 * successful publish reloads page 1 and sets commentChanged, which onDestroy posts on EventBus as
 * a ToggleState before detaching the presenter and unbinding the views.
 */
package com.talrato.illustration.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.MoreCommentBean;
import com.talrato.illustration.common.comment.CommentAdapter;
import com.talrato.illustration.common.dialog.AddCommentDialog;
import com.talrato.illustration.common.event.ToggleState;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.callback.MoreCommentView;
import com.talrato.illustration.common.presenter.CommentPresenter2;
import com.talrato.illustration.common.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import java.util.WeakHashMap;

@Route(path = "/home/comment")
public class TwoLevelActivity extends BKBaseFragmentActivity implements MoreCommentView {
    /**
     * Kept so onDestroy can release the view bindings made in initView.
     */
    private Unbinder unbinder;
    /**
     * Set by the injector from the "commentInfo" extra; it stays null if the extra is missing or
     * no serializer is available.
     */
    @Autowired(name = "commentInfo")
    public CommentBean.Comment comment;
    private CommentPresenter2 presenter;
    private CommentAdapter adapter;
    RecyclerView mCommentRecycler;
    TextView totalCount;
    LinearLayout mAddComment;
    TextView mPublish;
    LinearLayout mEmptyView;
    TextView mEmptyMessage;
    ImageView mEmptyIcon;
    private LinearLayoutManager layoutManager;
    SmartRefreshLayout mRefresh;
    ImageView mBack;

    /**
     * One-based page index: reloadComments resets it to 1 and loadMoreComments increments it
     * before each request.
     */
    private int page = 1;
    private WeakHashMap<String, Object> requestParams;
    /**
     * Set with selectedComment on every star or unstar tap and read by onStarSuccess; a later tap
     * overwrites both, so the toggle lands on the most recently tapped reply.
     */
    private int selectedPosition;
    private CommentBean.Comment selectedComment;
    /**
     * The comment whose replies are shown; its cid keys both the page requests and the reply
     * request.
     */
    private CommentBean.Comment rootComment;
    /**
     * Becomes true after a successful publish and is reported, then reset, in onDestroy.
     */
    private boolean commentChanged;

    @Override
    protected int getLayoutId() {
        return R.layout.second_comment_dialog_layout;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    public void handleAction(int code, String message) {
        // Whatever the code or message, the refresh and load-more indicators are stopped so they
        // do not keep spinning after a failed request.
        hideRefreshLayout();
    }

    @Override
    protected void initView() {
        // Must come first, because totalCount, mCommentRecycler and the other view fields stay
        // null until the binding fills them.
        unbinder = ButterKnife.bind(this);
        TextView title = findViewById(R.id.common_title);
        title.setText("评论详情");
        rootComment = comment;
        // The presenter has to exist before bindListeners, whose autoRefresh leads to
        // reloadComments calling presenter.loadComments.
        initPresenter();
        totalCount.setVisibility(View.GONE);
        // Starts with no data.
        adapter = new CommentAdapter(getContext(), null);
        layoutManager = new LinearLayoutManager(getContext());
        mCommentRecycler.setLayoutManager(layoutManager);
        mCommentRecycler.setAdapter(adapter);
        adapter.setHighlightTop(true);
        bindListeners();
    }

    private void initPresenter() {
        presenter = new CommentPresenter2();
        presenter.attachView(this);
    }

    private void bindListeners() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAddComment.setOnClickListener(publishClickListener);
        mPublish.setOnClickListener(publishClickListener);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        // Starts the first load by driving refreshListener.onRefresh, so no separate initial
        // request is made.
        mRefresh.autoRefresh();
        adapter.setActionListener(new CommentAdapter.CommentActionListener() {
            @Override
            public void onCommentClick(int position, String key, CommentBean.Pertain root) {

            }

            @Override
            public void onMoreRepliesClick(CommentBean.Comment comment) {
            }

            @Override
            public void onCancelStar(int position, CommentBean.Comment comment) {
                // Remembered so onStarSuccess can flip this comment's star state when the
                // result comes back.
                selectedPosition = position;
                selectedComment = comment;
                // The selection is recorded even for a null comment; onStarSuccess then finds
                // selectedComment null and returns early.
                WeakHashMap<String, Object> cancelMap = new WeakHashMap<>();
                if (comment == null)
                    return;
                cancelMap.put("cid", comment.getCid());
                // Unstar goes through the same presenter call as star with a different path, so
                // onStarSuccess decides the direction from the reply's current status, not from
                // which path was used.
                presenter.starComment(cancelMap, "/api/comment/unstar");
            }

            @Override
            public void onStar(int position, CommentBean.Comment comment) {
                selectedPosition = position;
                selectedComment = comment;
                WeakHashMap<String, Object> starMap = new WeakHashMap<>();
                if (comment == null)
                    return;
                starMap.put("cid", comment.getCid());
                presenter.starComment(starMap, "/api/comment/star");
            }
        });
    }

    private View.OnClickListener publishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mAddComment and mPublish share this listener, but only the container's id opens the
            // dialog; a click on mPublish carries the comment_publish id and falls through.
            if (v.getId() == R.id.comment_publish_container) {
                new AddCommentDialog(TwoLevelActivity.this, new AddCommentDialog.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String value) {
                        // Login is checked only after the text is entered; a guest is sent to the
                        // login route and the entered value is not sent.
                        if (UserManager.isLoggedIn()) {
                            WeakHashMap<String, Object> map = new WeakHashMap<>();
                            // Without a root comment nothing is sent.
                            if (rootComment == null)
                                return;

                            String cid = rootComment.getCid();
                            CommentBean.Pertain pertain = rootComment.getPertain();
                            // The reply needs the root's pertain uid, so when pertain is null
                            // nothing is sent.
                            if (pertain != null) {
                                String uid = pertain.getUid();
                                map.put("cid", cid);
                                map.put("uid", uid);
                                map.put("value", value);
                                // The outcome arrives in onPublishResult.
                                presenter.publishComment(map, "/api/comment/commentTo");
                            }
                        } else
                            RouteNavigator.toLogin();
                    }
                }).show();
            }
        }
    };

    private void hideRefreshLayout() {
        // Both indicators are stopped, since either a refresh or a load-more may be in progress.
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreComments();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadComments();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }
    };

    private void loadMoreComments() {
        // Incremented before the request; for example, after a reload sets page to 1, the first
        // load-more asks for page 2 with size 15.
        page++;
        requestParams = new WeakHashMap<>();
        requestParams.put("size", 15);
        requestParams.put("page", page);
        // Without a root comment the request goes out with no cid.
        if (rootComment != null) {
            String cid = rootComment.getCid();
            requestParams.put("cid", cid);
        }
        presenter.loadMoreComments(requestParams);
    }

    private void reloadComments() {
        // Starting again at page 1 keeps later load-more calls numbered from 2.
        page = 1;
        requestParams = new WeakHashMap<>();
        requestParams.put("size", 15);
        requestParams.put("page", page);
        if (rootComment != null) {
            String cid = rootComment.getCid();
            requestParams.put("cid", cid);
        }
        presenter.loadComments(requestParams);
    }

    // Flips the star state and count of the selected comment and refreshes its row.
    @Override
    public void onStarSuccess() {
        if (selectedComment == null)
            return;
        int stars = selectedComment.getStars();
        int status = selectedComment.getStar_status();
        // Example: status 1 with 5 stars becomes status 0 with 4. A status other than 0 or 1 is
        // left as it is, but the row is still redrawn.
        if (status == 1) {
            selectedComment.setStar_status(0);
            selectedComment.setStars(stars - 1);
        } else if (status == 0) {
            selectedComment.setStar_status(1);
            selectedComment.setStars(stars + 1);
        }
        adapter.updateComment(selectedComment, selectedPosition);
    }

    @Override
    public void showMoreComments(MoreCommentBean moreCommentBean) {
        hideRefreshLayout();
    }

    @Override
    public void onPublishResult(int type, String message) {
        CommonUtils.showToast(message, false);
        // Any result shows the toast; only type 100 reloads the first page and marks the thread as
        // changed.
        if (type == 100) {
            reloadComments();
            commentChanged = true;
        }
    }

    @Override
    public void onCommentsLoaded(MoreCommentBean comments) {
        hideRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event is posted whether or not anything changed, carrying the flag as its changed
        // state.
        ToggleState toggleState = new ToggleState();
        toggleState.setChanged(commentChanged);
        EventBus.getDefault().post(toggleState);
        // Cleared after posting, so the flag does not carry over to a later post.
        commentChanged = false;
        // The null checks cover the case where initView never ran and the presenter or binding was
        // never created.
        if (presenter != null)
            presenter.detachView();
        if (unbinder != null)
            unbinder.unbind();
    }
}
