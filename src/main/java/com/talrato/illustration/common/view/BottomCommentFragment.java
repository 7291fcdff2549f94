/*
 * Shows a bottom-anchored dialog listing comments on the item held in the static targetId, with
 * pull-to-refresh, paged load-more, posting, replying and starring. Requests go out through a
 * CommentPresenter and results come back through the CommentView callbacks. Those callbacks update
 * both the local comments list and the CommentAdapter at the same indexes, so positions in one
 * match the other. Setup runs in order: onCreateView binds the views, then onViewCreated registers
 * with EventBus, creates the presenter and list, and builds the adapter before bindListeners
 * starts the first autoRefresh. A changed ToggleState event reloads from page 1.
 */
package com.talrato.illustration.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.comment.CommentAdapter;
import com.talrato.illustration.common.dialog.AddCommentDialog;
import com.talrato.illustration.common.event.ToggleState;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.callback.CommentView;
import com.talrato.illustration.common.presenter.CommentPresenter;
import com.talrato.illustration.common.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BottomCommentFragment extends DialogFragment implements CommentView {

    /**
     * Static, so one value is shared by every instance; setTargetId and setCurrentUserId must run
     * before the dialog is shown, since targetId is read on each request and currentUserId when
     * the adapter is built.
     */
    private static String targetId;
    private static String currentUserId;

    /**
     * The view fields stay package-private so BottomCommentFragment_ViewBinding can assign them
     * during ButterKnife.bind and reset them to null on unbind.
     */
    RecyclerView mCommentRecycler;
    TextView totalCount;
    LinearLayout mAddComment;
    TextView mPublish;

    LinearLayout mEmptyView;
    TextView mEmptyMessage;
    ImageView mEmptyIcon;
    ImageView mCloseIcon;
    SmartRefreshLayout mRefresh;
    TextView mCommentInput;

    private CommentPresenter presenter;
    private WeakHashMap<String, Object> params;
    /**
     * Kept in step with the adapter: a refresh replaces both, load-more appends to both, and a
     * publish inserts into both at the same index. replyPosition and the index-0 star check depend
     * on this.
     */
    private List<CommentBean.Comment> comments;
    private CommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last page loaded. reloadComments resets it to 1, loadNextPage requests page + 1 without
     * changing it, and onMoreCommentsLoaded advances it. For example, after a refresh page is 1,
     * load-more asks for 2, and the result moves page to 2.
     */
    private int page = 1;
    /**
     * Server total from the last successful refresh; shown again when the list comes back empty
     * with code 212. It stays 0 if no refresh has succeeded.
     */
    private int commentCount;
    private Unbinder unbinder;
    /**
     * Text of the last submitted comment or reply, held until onPublishResult or onReplyResult so
     * the new entry can be drawn locally without refetching.
     */
    private String pendingText;
    /**
     * Captured when a reply is submitted, for onReplyResult to find the comment and label the
     * reply's target.
     */
    private int replyPosition;
    private String replyNickname;
    private CommentCountListener countListener;

    /**
     * The comment last starred or unstarred and its adapter position, read by onStarSuccess.
     */
    private int selectedPosition;
    private CommentBean.Comment selectedComment;

    /**
     * Told of the just-posted text and the adapter's new item count after a successful publish or
     * reply.
     */
    public interface CommentCountListener {

        void onCountChanged(String newComment, int count);

    }

    /**
     * Every list result ends both the refresh and the load-more animation, whichever request
     * caused it; the null check covers results that arrive after unbind.
     */
    private void finishRefresh() {
        if (mRefresh == null) {
            return;
        }
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }

    /**
     * Must run before initViews, because bindListeners triggers autoRefresh, whose onRefresh uses
     * the presenter, and the result callbacks write into comments.
     */
    private void initPresenter() {
        comments = new ArrayList<>();
        presenter = new CommentPresenter();
        presenter.attachView(this);
    }

    /**
     * Needs adapter to exist already; initViews creates it before calling this.
     */
    private void bindListeners() {

        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mAddComment.setOnClickListener(publishClickListener);  // 评论输入框

        // The listener is attached before autoRefresh so that the automatic refresh reaches
        // onRefresh and loads page 1.
        mRefresh.setOnMultiPurposeListener(refreshListener);
        mRefresh.autoRefresh();

        adapter.setActionListener(new CommentAdapter.CommentActionListener() {
            @Override
            public void onMoreRepliesClick(final CommentBean.Comment comment) {
                MoreCommentFragment.setDisplayRatio(1.0);
                MoreCommentFragment replyFragment = new MoreCommentFragment();
                replyFragment.setReplyTarget(comment);
                // Shown through the child fragment manager, so the reply list is tied to this
                // dialog's lifecycle.
                replyFragment.show(getChildFragmentManager(), "moreComment");
            }

            @Override
            public void onCommentClick(final int position, final String commentId, final CommentBean.Pertain pertain) {
                // The reply is sent as level "2", with cid and parentId both set to the tapped
                // commentId and uid set to the author being replied to. Users who are not logged
                // in are sent to login, and no reply state is stored.
                final AddCommentDialog dialog1 = new AddCommentDialog(getActivity(), new AddCommentDialog.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String text) {
                        if (UserManager.isLoggedIn()) {
                            // Stored before the request, because onReplyResult reads them to find
                            // the comment and build the new reply entry.
                            replyPosition = position;
                            replyNickname = pertain.getNickname();
                            pendingText = text;
                            WeakHashMap<String, Object> params = new WeakHashMap<>();
                            params.put("cid", commentId);
                            params.put("uid", pertain.getUid());
                            params.put("value", text);
                            params.put("level", "2");
                            params.put("parentId", commentId);
                            presenter.submitComment(params, "/api/comment/commentTo");
                        } else {
                            RouteNavigator.toLogin();
                        }
                    }
                });
                dialog1.setHint("@" + pertain.getNickname());
                // mCommentInput acts as a shared draft: each dialog is prefilled from it and
                // writes its text back on dismiss, so unsent text carries between the publish and
                // reply dialogs. A successful result clears it.
                if (!TextUtils.isEmpty(mCommentInput.getText().toString())) {
                    dialog1.setInitialText(mCommentInput.getText().toString());
                }
                dialog1.show();
                dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        String text = dialog1.getInputText();
                        mCommentInput.setText(text);
                    }
                });
            }

            @Override
            public void onStar(int position, CommentBean.Comment comment) {
                // Position and comment are stored before the null check, so a null comment clears
                // selectedComment and a later onStarSuccess returns early.
                selectedPosition = position;
                selectedComment = comment;
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                if (comment == null) {
                    return;
                }
                params.put("cid", comment.getCid());
                presenter.starComment(params, "/api/comment/star");
            }

            @Override
            public void onCancelStar(int position, CommentBean.Comment comment) {
                selectedPosition = position;
                selectedComment = comment;
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                if (comment == null) {
                    return;
                }
                params.put("cid", comment.getCid());
                // Unstarring uses the same presenter call on another path; onStarSuccess decides
                // the direction from star_status, not from which path was called.
                presenter.starComment(params, "/api/comment/unstar");
            }
        });
    }

    /**
     * A field initializer, so the listener exists before bindListeners attaches it.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadNextPage();  // 上拉加载更多时调用的接口
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {  // 下拉刷新调用的接口
            reloadComments();
        }
    };

    /**
     * Acts only for the comment_publish_container id, which the binding assigns to mAddComment. It
     * posts a top-level comment on targetId.
     */
    private View.OnClickListener publishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.comment_publish_container) { // 发表
                final AddCommentDialog dialog = new AddCommentDialog(getActivity(), new AddCommentDialog.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String text) {
                        if (UserManager.isLoggedIn()) {
                            pendingText = text;
                            presenter.publishComment(targetId, text, "/api/comment/addComment");
                        } else {
                            RouteNavigator.toLogin();
                        }
                    }
                });
                if (!TextUtils.isEmpty(mCommentInput.getText().toString())) {
                    dialog.setInitialText(mCommentInput.getText().toString());
                }
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        String text = dialog.getInputText();
                        mCommentInput.setText(text);
                    }
                });
            }
        }
    };

    /**
     * Only action 212 with nothing loaded shows the empty view; any other action just stops the
     * refresh and load-more animations.
     */
    @Override
    public void handleAction(int action, String message) {  // 获取评论列表的错误
        finishRefresh(); // handle some error code.
        if (action == 212 && mEmptyView != null) {  // 暂无评论
            if (comments == null || comments.size() == 0) {  // 评论为空且无评论
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyIcon.setImageResource(R.mipmap.user_comment_empty);
                if (mEmptyMessage != null) {
                    mEmptyMessage.setText("暂无评论哦 -_-!");
                }
            }
        }
    }

    /**
     * Asks for 15 items per page with sort 1. A load-more that never returns leaves page
     * unchanged, so the next attempt requests the same page again.
     */
    private void loadNextPage() {  // 上拉加载更多 发送获取评论列表的请求
        params = new WeakHashMap<>();
        params.put("size", 15);
        params.put("page", page + 1);
        params.put("pid", targetId);
        params.put("sort", 1);
        presenter.loadMoreComments(params);
    }

    private void reloadComments() {  // 下拉刷新 发送获取评论列表的请求
        page = 1;
        params = new WeakHashMap<>();
        params.put("size", 15);
        params.put("page", page);
        params.put("pid", targetId);
        params.put("sort", 1);
        presenter.loadComments(params);
    }

    /**
     * On success, builds a local entry from pendingText and the current user's nickname, avatar
     * and uid, dated with the "IN_REVIEW" marker, and inserts it without refetching.
     */
    @Override
    public void onPublishResult(int code, String message) {  // 发表评论的回调接口
        if (code == 100 && pendingText != null) {  // 发表成功
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }

            if (mCommentInput != null) {
                mCommentInput.setText("");
            }
            CommentBean.Comment comment = new CommentBean.Comment();
            comment.setDate("IN_REVIEW");  // 评论成功之后立即显示
            comment.setValue(pendingText);
            CommentBean.Pertain pertain = new CommentBean.Pertain();
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                pertain.setNickname(userInfo.getNickname());
                pertain.setAvatar_url(userInfo.getAvatar_url());
                pertain.setUid(userInfo.getUid());
            }
            comment.setPertain(pertain);
            // If the list is empty or its first item has no stars, the new comment goes first
            // (addPinned, index 0). Otherwise the starred first item keeps the top spot and the
            // new one goes second (addAfterPinned, index 1). For example, a first item with 3
            // stars puts the new comment at index 1; with 0 stars it goes to index 0.
            if (comments == null || comments.size() == 0 ||
                    comments.get(0) == null || comments.get(0).getStars() <= 0) {
                adapter.addPinned(comment);
                if (comments != null) {
                    comments.add(0, comment);
                }
            } else {
                adapter.addAfterPinned(comment);
                comments.add(1, comment);
            }

            if (mCommentRecycler != null) {
                mCommentRecycler.scrollToPosition(0);
            }

            if (adapter != null) {
                // The label now shows the adapter's item count rather than the server total. For
                // example, with 15 loaded items and a server total of 40, it shows 16 after a
                // post.
                int count = adapter.getItemCount();
                if (totalCount != null) {
                    totalCount.setText(String.valueOf(count));
                }
                if (countListener != null) {
                    countListener.onCountChanged(pendingText, count);
                }
            }

        } else {
            CommonUtils.showToast(message, false);  // 评论出错
        }
    }

    @Override
    public void onMoreCommentsLoaded(CommentBean comments) {  // 上拉加载更多
        finishRefresh();
        // page is advanced before the null and empty checks, so an empty result still moves it
        // forward.
        page++;
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (comments == null) {
            return;
        }
        List<CommentBean.Comment> list = comments.getList();
        if (list != null && list.size() > 0) {
            // Both the list and the adapter are appended to, which keeps their positions aligned.
            this.comments.addAll(list);
            adapter.appendComments(list);
        }
    }

    /**
     * On success, adds a reply from the current user's nickname to replyNickname at the front of
     * the replies for the comment at replyPosition, adds one to its reply count (for example 2 to
     * 3), and redraws that row.
     */
    @Override
    public void onReplyResult(int code, String message) {  // 回复评论的回调接口
        if (code == 100 && pendingText != null) {  // 回复成功
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }

            if (mCommentInput != null) {
                mCommentInput.setText("");
            }

            // Depends on comments matching the adapter's order and on replyPosition still pointing
            // at the same comment.
            CommentBean.Comment comment = comments.get(replyPosition);

            List<CommentBean.FloorCommentCell> floorList = comments.get(replyPosition).getFloorComment().getFloorList();
            CommentBean.FloorCommentCell floorComment = new CommentBean.FloorCommentCell();
            CommentBean.Pertain fromPertain = new CommentBean.Pertain();

            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                fromPertain.setNickname(userInfo.getNickname());
            }
            floorComment.setFromPertain(fromPertain);
            CommentBean.Pertain toPertain = new CommentBean.Pertain();
            toPertain.setNickname(replyNickname);
            floorComment.setToPertain(toPertain);
            floorComment.setValue(pendingText);
            // floorList is the comment's existing reply list and is reused in the new
            // FloorComment. Inserting at 0 puts the newest reply first.
            floorList.add(0, floorComment);

            CommentBean.FloorComment commentFloor = new CommentBean.FloorComment();
            commentFloor.setCount(comments.get(replyPosition).getFloorComment().getCount() + 1);
            commentFloor.setFloorList(floorList);

            comment.setFloorComment(commentFloor);
            adapter.updateComment(comment, replyPosition);

            if (adapter != null) {
                int count = adapter.getItemCount();
                if (totalCount != null) {
                    totalCount.setText(String.valueOf(count));
                }
                if (countListener != null) {
                    countListener.onCountChanged(pendingText, count);
                }
            }

        } else {
            CommonUtils.showToast(message, false);  // 评论出错
        }
    }

    /**
     * Updates the star state locally with no refetch. Status 1 becomes 0 with one fewer star;
     * status 0 becomes 1 with one more star, for example 5 stars become 6. Any other status is
     * left as it is. The comment is passed as the change payload.
     */
    @Override
    public void onStarSuccess() {  // 点赞回调接口
        if (selectedComment == null) {
            return;
        }
        int star = selectedComment.getStars();
        int starStatus = selectedComment.getStar_status();
        if (starStatus == 1) {  // 已赞
            selectedComment.setStar_status(0);
            selectedComment.setStars(star - 1);
        } else if (starStatus == 0) {  // 未赞
            selectedComment.setStar_status(1);
            selectedComment.setStars(star + 1);
        }
        adapter.notifyItemChanged(selectedPosition, selectedComment);
    }

    /**
     * The server count is always shown, but the list is replaced only when the page has items; an
     * empty page leaves the earlier items in place.
     */
    @Override
    public void onCommentLoaded(CommentBean comments) {  // 下拉刷新
        finishRefresh();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (comments == null) {
            return;
        }
        this.commentCount = comments.getCount();
        if (totalCount != null) {
            totalCount.setText(String.valueOf(comments.getCount()));
        }
        List<CommentBean.Comment> list = comments.getList();
        if (list != null && list.size() > 0) {
            this.comments.clear();
            this.comments.addAll(list);
            adapter.setComments(list);
        }
    }

    /**
     * Code 212 clears both the list and the adapter, shows the empty view, and shows commentCount
     * from the last successful refresh. Other codes only stop the refresh and load-more
     * animations.
     */
    @Override
    public void onCommentsLoadFailed(int code, String message) {  // 评论列表为空的回调接口
        finishRefresh();
        if (code == 212) {  // 评论为空
            if (comments != null) {
                comments.clear();
                adapter.setComments(comments);
            }
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyIcon.setImageResource(R.mipmap.user_comment_empty);
                if (mEmptyMessage != null) {
                    mEmptyMessage.setText("暂无评论哦 -_-!");
                }
            }
            if (totalCount != null) {
                totalCount.setText(String.valueOf(commentCount));
            }
        }
    }

    /**
     * The adapter is given the static currentUserId and must be set on the RecyclerView before
     * bindListeners registers its action listener.
     */
    private void initViews(View mRoot) {
        adapter = new CommentAdapter(getContext(), currentUserId);
        layoutManager = new LinearLayoutManager(getContext());
        mCommentRecycler.setLayoutManager(layoutManager);
        mCommentRecycler.setAdapter(adapter);

        bindListeners();  // 添加监听器
    }

    public static void setTargetId(String targetId) {
        BottomCommentFragment.targetId = targetId;
    }

    public static void setCurrentUserId(String currentUserId) {
        BottomCommentFragment.currentUserId = currentUserId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroy calls unbinder.unbind(), which nulls the bound view fields. The null checks in the result
        // callbacks cover results arriving after that.
        View mRoot = inflater.inflate(R.layout.comment_bottom_dialog_layout, container, false);
        // ButterKnife finds BottomCommentFragment_ViewBinding for this class and fills the view
        // fields; the returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(STYLE_NO_FRAME, R.style.CommentBottomDialogTheme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when the same subscriber is registered twice, so the guard protects
        // against a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenter();              // 设置mvp框架
        initViews(view); // initialize the ui.
    }

    public void setCountListener(CommentCountListener listener) {
        this.countListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Full screen width, and 80% of the screen height minus the status bar. For example, a
        // 2000 px screen with an 80 px status bar gives (2000 - 80) * 0.8 = 1536 px. The window is
        // anchored to the bottom, and ADJUST_NOTHING keeps it from resizing when the keyboard
        // opens.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = CommonUtils.getScreenWidth();
        params.height = (int) ((CommonUtils.getScreenHeight() - CommonUtils.getStatusBarHeight()) * 0.8);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Unbinder throws if called twice; onDestroy reaches it once per binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Only a changed ToggleState reloads from page 1; an unchanged one is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommentReplyEvent(ToggleState event) {
        if (event.getChanged()) {
            reloadComments();  // 收到监听事件之后刷新评论列表
        }
    }

}
