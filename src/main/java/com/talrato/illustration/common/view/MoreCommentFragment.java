/*
 * Shows one comment and its replies in a bottom dialog, loading replies 15 at a time through
 * CommentPresenter2 and letting the user post replies and star or unstar entries. Call
 * setReplyTarget before the view is created: initViews hands the current replyTarget to the
 * adapter, and every page query and level-2 reply reads its cid. A pull-to-refresh runs
 * reloadFirstPage, whose result replaces the list in onCommentsLoaded. Load-more runs
 * loadNextPage, whose result is appended in showMoreComments, and handleAction code 212 shows the
 * end row. Star clicks record which row they target, and onStarSuccess flips that row locally.
 * Main-comment star changes and successful posts set dataChanged, which onDetach reports over
 * EventBus.
 */
package com.talrato.illustration.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.MoreCommentBean;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.comment.SecondCommentAdapter;
import com.talrato.illustration.common.dialog.AddCommentDialog;
import com.talrato.illustration.common.event.ToggleState;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.callback.MoreCommentView;
import com.talrato.illustration.common.presenter.CommentPresenter2;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MoreCommentFragment extends DialogFragment implements MoreCommentView {
    private Unbinder unbinder;
    RecyclerView mCommentRecycler;
    TextView totalCount;
    LinearLayout mAddComment;
    TextView mPublish;
    LinearLayout mEmptyView;
    TextView mEmptyMessage;
    ImageView mEmptyIcon;
    SmartRefreshLayout mRefresh;
    TextView mEmptytext;
    TextView mCommentInput;
    private SecondCommentAdapter commentAdapter;
    private CommentPresenter2 presenter;
    /**
     * Last page requested; loadNextPage increments it before sending, and reloadFirstPage resets
     * it to 1.
     */
    private int currentPage = 1;
    /**
     * Index of the floor reply being starred in the floor list. -1 means the main comment, and
     * onStarSuccess branches on that.
     */
    private int selectedPosition;
    /**
     * Reply total from the latest first-page response, shown in totalCount.
     */
    private int commentCount;
    /**
     * Set when the main comment's star state changes or after result code 100. onDetach reports it
     * through ToggleState and then clears it.
     */
    private boolean dataChanged;
    /**
     * replyTarget is the main comment converted by setReplyTarget; selectedFloor is the reply row
     * whose star state onStarSuccess flips.
     */
    private MoreCommentBean.MoreComment.FloorComment.FloorList replyTarget, selectedFloor;
    /**
     * Mirrors the rows given to the adapter: cleared and refilled on a first-page load, appended
     * on later pages.
     */
    private List<MoreCommentBean.MoreComment.FloorComment.FloorList> comments;
    private LinearLayoutManager layoutManager;
    private WeakHashMap<String, Object> queryParams;
    /**
     * Main comment from the latest first-page response; onStarSuccess edits its star fields in
     * place.
     */
    private MoreCommentBean.MoreComment moreComment;

    /**
     * Pull-down restarts from page 1 and load-more asks for the following page, so both refresh
     * gestures end in a presenter request.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadNextPage();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadFirstPage();
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Opens the reply dialog for the main comment; a submit posts a level-2 reply whose
            // cid and parentId are both the main comment's cid and whose uid is its author's, when
            // known.
            if (view.getId() == R.id.comment_publish_container) {
                final AddCommentDialog dialog = new AddCommentDialog(getActivity(), new AddCommentDialog.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String content) {
                        // Logged-out users are sent to login and nothing is posted; with no
                        // replyTarget there is no cid to reply to, so the submit is dropped.
                        if (UserManager.isLoggedIn()) {
                            WeakHashMap<String, Object> params = new WeakHashMap<>();
                            if (replyTarget == null) return;
                            String cid = replyTarget.getCid();
                            Pertain fromPertain = replyTarget.getFromPertain();
                            params.put("cid", cid);
                            if (fromPertain != null) params.put("uid", fromPertain.getUid());
                            params.put("value", content);
                            params.put("level", "2");
                            params.put("parentId", cid);
                            presenter.publishComment(params, "/api/comment/commentTo");
                        } else {
                            RouteNavigator.toLogin();
                        }
                    }
                });
                // The unsent draft travels both ways: text already in mCommentInput pre-fills the
                // dialog, and on dismiss the dialog's text is written back, so closing without
                // sending keeps the draft.
                if (!TextUtils.isEmpty(mCommentInput.getText().toString()))
                    dialog.setInitialText(mCommentInput.getText().toString());
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        String value = dialog.getInputText();
                        mCommentInput.setText(value);
                    }
                });
            }
        }
    };

    private void finishRefresh() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    private void initPresenter() {
        comments = new ArrayList<>();
        presenter = new CommentPresenter2();
        presenter.attachView(this);
    }

    private void bindEvents() {
        mAddComment.setOnClickListener(clickListener);
        mPublish.setOnClickListener(clickListener);
        // The listener must be set before autoRefresh, because the refresh it starts loads page 1
        // through that listener's onRefresh.
        mRefresh.setOnMultiPurposeListener(refreshListener);
        mRefresh.autoRefresh();
        commentAdapter.setActionListener(new SecondCommentAdapter.CommentActionListener() {
            @Override
            public void onLikeFloor(int position, MoreCommentBean.MoreComment.FloorComment.FloorList floorList) {
                // Position and row are stored before the request so onStarSuccess can tell which
                // row to toggle once the server confirms.
                selectedPosition = position;
                selectedFloor = floorList;
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                if (floorList == null) return;
                params.put("cid", floorList.getCid());
                presenter.starComment(params, "/api/comment/star");
            }

            @Override
            public void onMoreReply(MoreCommentBean.MoreComment.FloorComment.FloorList list) {

            }

            @Override
            public void onUnlikeFloor(int position, MoreCommentBean.MoreComment.FloorComment.FloorList list) {
                selectedPosition = position;
                selectedFloor = list;
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                if (list == null) return;
                params.put("cid", list.getCid());
                presenter.starComment(params, "/api/comment/unstar");
            }

            @Override
            public void onLikeComment(int position, String replyId) {
                // -1 marks the main comment, which onStarSuccess handles separately from reply
                // rows.
                selectedPosition = -1;
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("cid", replyId);
                presenter.starComment(params, "/api/comment/star");
            }

            @Override
            public void onUnlikeComment(int position, String replyId) {
                selectedPosition = -1;
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("cid", replyId);
                presenter.starComment(params, "/api/comment/unstar");
            }

            @Override
            public void onReply(int position, final String parentId, final Pertain pertain) {
                final AddCommentDialog dialog = new AddCommentDialog(getActivity(), new AddCommentDialog.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String content) {
                        if (UserManager.isLoggedIn()) {
                            WeakHashMap<String, Object> params = new WeakHashMap<>();
                            if (replyTarget != null) params.put("cid", replyTarget.getCid());
                            params.put("level", "3");    //第三层评论
                            params.put("parentId", parentId);
                            params.put("uid", pertain.getUid());
                            params.put("value", content);
                            presenter.publishComment(params, "/api/comment/commentTo");
                        } else {
                            RouteNavigator.toLogin();
                        }
                    }
                });
                dialog.setHint("@" + pertain.getNickname());
                if (!TextUtils.isEmpty(mCommentInput.getText().toString()))
                    dialog.setInitialText(mCommentInput.getText().toString());
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        String value = dialog.getInputText();
                        mCommentInput.setText(value);
                    }
                });

            }
        });
    }

    /**
     * Requests the next 15 replies for the main comment; from page 1 the first call asks for page
     * 2, and showMoreComments appends the result.
     */
    private void loadNextPage() {
        currentPage++;
        queryParams = new WeakHashMap<>();
        queryParams.put("size", 15);
        queryParams.put("page", currentPage);
        if (replyTarget != null) {
            String cid = replyTarget.getCid();
            queryParams.put("cid", cid);
        }
        presenter.loadMoreComments(queryParams);
    }

    /**
     * Starts over from page 1. The results come back through onCommentsLoaded, which replaces the list
     * instead of appending.
     */
    private void reloadFirstPage() {
        currentPage = 1;
        queryParams = new WeakHashMap<>();
        queryParams.put("size", 15);
        queryParams.put("page", currentPage);
        if (replyTarget != null) {
            String cid = replyTarget.getCid();
            queryParams.put("cid", cid);
        }
        presenter.loadComments(queryParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_comment_dialog_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Flips star state locally instead of reloading: status 1 becomes 0 with stars minus one,
     * status 0 becomes 1 with stars plus one, and any other status is left alone. For example,
     * stars 7 with status 0 becomes 8 with status 1.
     */
    @Override
    public void onStarSuccess() {
        // 切换主评论的点赞状态
        if (selectedPosition == -1) {
            if (moreComment == null) return;
            int starNum = moreComment.getStars();
            int isStar = moreComment.getStar_status();
            if (isStar == 1) {
                moreComment.setStar_status(0);
                moreComment.setStars(starNum - 1);
            } else if (isStar == 0) {
                moreComment.setStar_status(1);
                moreComment.setStars(starNum + 1);
            }
            // The main comment is adapter row 0, and only its change is flagged for the screen
            // behind this dialog.
            commentAdapter.notifyItemChanged(0);
            dataChanged = true;
            return;
        }
        // 底层评论
        if (selectedFloor == null) return;
        int number = selectedFloor.getStars();
        int star = selectedFloor.getStar_status();
        if (star == 1) {
            selectedFloor.setStar_status(0);
            selectedFloor.setStars(number - 1);
        } else if (star == 0) {
            selectedFloor.setStar_status(1);
            selectedFloor.setStars(number + 1);
        }
        // Reply rows sit one below their list index because row 0 is the main comment, so list
        // index 2 is adapter row 3.
        commentAdapter.notifyItemChanged(selectedPosition + 1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initViews(view);
    }

    /**
     * Copies a list-screen comment into the FloorList type this dialog and its adapter use. The
     * date string must be numeric, or Long.parseLong throws NumberFormatException.
     */
    public void setReplyTarget(CommentBean.Comment comment) {
        MoreCommentBean.MoreComment.FloorComment.FloorList floorList = new MoreCommentBean.MoreComment.FloorComment.FloorList();
        floorList.setDate(Long.parseLong(comment.getDate()));
        floorList.setStar_status(comment.getStar_status());
        floorList.setStars(comment.getStars());
        floorList.setValue(comment.getValue());
        floorList.setCid(comment.getCid());
        // The author is copied field by field only when present; otherwise fromPertain stays null,
        // and a level-2 reply is sent without uid.
        if (comment.getPertain() != null) {
            Pertain pertain = new Pertain();
            pertain.setUid(comment.getPertain().getUid());
            pertain.setNickname(comment.getPertain().getNickname());
            pertain.setAvatar_url(comment.getPertain().getAvatar_url());
            pertain.setLevel(comment.getPertain().getLevel());
            pertain.setBio(comment.getPertain().getBio());
            pertain.setFollowStatus(comment.getPertain().getFollowStatus());
            floorList.setFromPertain(pertain);
        }
        replyTarget = floorList;
    }

    @Override
    public void showMoreComments(MoreCommentBean moreCommentBean) {
        finishRefresh();

        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);

        if (moreCommentBean == null || moreCommentBean.getList() == null
                || moreCommentBean.getList().getFloorComment() == null) return;
        List<MoreCommentBean.MoreComment.FloorComment.FloorList> tempFloors = moreCommentBean.getList().getFloorComment().getFloorList();
        if (tempFloors != null && tempFloors.size() > 0) {
            comments.addAll(tempFloors);
            commentAdapter.addData(tempFloors);
            commentAdapter.setShowEnd(false);
            if (mEmptytext != null) mEmptytext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPublishResult(int responseCode, String msg) {
        // 100 is treated as success: the draft is cleared, the list reloads from page 1 so the new
        // reply appears, and the change is flagged. Any other code shows the server message.
        if (responseCode == 100) {
            if (mCommentInput != null) mCommentInput.setText("");
            reloadFirstPage();
            dataChanged = true;
        } else {
            CommonUtils.showToast(msg, false);
        }
    }

    @Override
    public void onCommentsLoaded(MoreCommentBean moreCommentBean) {
        finishRefresh();

        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);

        if (moreCommentBean == null || moreCommentBean.getList() == null
                || moreCommentBean.getList().getFloorComment() == null) {
            return;
        }
        commentCount = moreCommentBean.getList().getFloorComment().getCount();
        if (totalCount != null) {
            totalCount.setText("共" + commentCount + "条回复");
        }

        moreComment = moreCommentBean.getList();
        commentAdapter.setComment(moreCommentBean.getList());

        List<MoreCommentBean.MoreComment.FloorComment.FloorList> tempFloors =
                moreCommentBean.getList().getFloorComment().getFloorList();
        if (tempFloors != null && tempFloors.size() > 0) {
            comments.clear();
            comments.addAll(tempFloors);
            commentAdapter.setData(tempFloors);
            commentAdapter.setShowEnd(false);
            if (mEmptytext != null) mEmptytext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with a dialog theme; onStart then sizes and positions the window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CommentBottomDialogTheme);
    }

    private void initViews(View view) {
        View divider = view.findViewById(R.id.common_divide);
        divider.setBackgroundColor(Color.parseColor("#E2E2E2"));
        divider.setVisibility(View.VISIBLE);
        TextView alert = view.findViewById(R.id.common_title);
        alert.setText("评论详情");
        ImageView close = view.findViewById(R.id.common_back);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
                // after the host's state has been saved.
                dismissAllowingStateLoss();
            }
        });

        // The adapter is built here with whatever replyTarget holds at this moment, and bindEvents
        // needs the adapter to exist because it sets its action listener.
        commentAdapter = new SecondCommentAdapter(getContext(), replyTarget);
        layoutManager = new LinearLayoutManager(getContext());
        mCommentRecycler.setLayoutManager(layoutManager);
        mCommentRecycler.setAdapter(commentAdapter);
        commentAdapter.setHideHotTag(true);
        bindEvents();
    }

    @Override
    public void handleAction(int responseCode, String msg) {
        finishRefresh();
        if (responseCode == 212) {
            // 显示列表结尾
            commentAdapter.setShowEnd(true);
            commentAdapter.notifyDataSetChanged();
            if (mEmptytext != null) mEmptytext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Always posts a ToggleState, with changed false when nothing changed, then resets the flag
     * for the next showing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ToggleState toggleState = new ToggleState();
        toggleState.setChanged(dataChanged);
        EventBus.getDefault().post(toggleState);
        dataChanged = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = CommonUtils.getScreenWidth();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogTranslationAnim);
    }

    public static void setDisplayRatio(double one) {

    }
}
