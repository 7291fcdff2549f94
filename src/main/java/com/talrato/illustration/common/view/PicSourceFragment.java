/*
 * Shows a bottom-sheet dialog that lists picture-source entries for the picture id set through the
 * static setPicId. The entries are loaded by a PicSourcePresenter, which calls back into this
 * fragment through the CommentView and PicSourceView methods. The lifecycle drives setup: onCreate
 * picks a frameless style, onCreateView inflates and binds the views, onViewCreated builds the
 * presenter and adapter and then starts an automatic refresh, and onStart sizes the window. Each
 * refresh, follow change or publish result sends the same "pid" request again, and the result
 * callbacks stop the spinner and then either replace the list or show the empty state. Follow,
 * unfollow and comment submission send a user who is not logged in to the login screen.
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
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.PicSourceBean;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.comment.PicSourceAdapter;
import com.talrato.illustration.common.dialog.AddCommentDialog;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.callback.CommentView;
import com.talrato.illustration.common.callback.PicSourceView;
import com.talrato.illustration.common.presenter.PicSourcePresenter;
import com.talrato.illustration.common.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class PicSourceFragment extends DialogFragment implements CommentView, PicSourceView {


    RecyclerView mCommentRecycler;
    TextView totalCount;
    LinearLayout mAddComment;
    TextView mPublish;
    LinearLayout mEmptyView;
    ImageView mEmptyIcon;
    TextView mEmptyMessage;
    SmartRefreshLayout mRefresh;
    ImageView mIvClose;

    private PicSourcePresenter presenter;
    /**
     * Local copy of the last non-empty result; whether it is empty decides if error code 212 shows
     * the empty state.
     */
    private List<PicSourceBean.PicSourceList> picSourceList;
    private int position;
    /**
     * The item whose star state onStarSuccess flips; position is the adapter slot that is redrawn
     * for it.
     */
    private com.talrato.illustration.common.bean.CommentBean.Comment comment;
    private PicSourceAdapter commentAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced with a new map by each requestComments call.
     */
    private WeakHashMap<String, Object> params;

    private String pendingComment;
    /**
     * Static, so one value is shared by every instance of this dialog.
     */
    private static String picId;
    private Unbinder unbinder;

    /**
     * Pull-to-refresh reloads the list; load-more only stops the spinner, so no paging request is
     * made.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            finishRefresh();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            requestComments();
        }
    };

    /**
     * Opens the comment editor only for clicks on the view whose id is comment_publish_container;
     * clicks from other ids do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.comment_publish_container) {
                AddCommentDialog dialog = new AddCommentDialog(getActivity(),
                        new AddCommentDialog.CommentSubmitListener() {

                            @Override
                            public void onCommentSubmit(String comment) {
                                // The submitted text is kept in pendingComment only for a
                                // logged-in user; otherwise the login screen opens and the text is
                                // not kept.
                                if (UserManager.isLoggedIn()) {
                                    pendingComment = comment;
                                } else {
                                    RouteNavigator.toLogin();
                                }
                            }
                        });

                dialog.show();
            }
        }
    };


    /**
     * The null check matters because the refresh layout is null after unbind. The call is skipped
     * while the layout is not shown. Both the load-more and refresh animations are ended, so the
     * call works whichever one is running.
     */
    private void finishRefresh() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    /**
     * Must run before initViews, because autoRefresh in bindListeners triggers onRefresh, which
     * calls the presenter created here.
     */
    private void initData() {
        picSourceList = new ArrayList<>();
        presenter = new PicSourcePresenter();
        presenter.attachView(this);
    }

    private void bindListeners() {
        UserInfoBean info = UserManager.getInstance().getUserInfo();
        if (info != null) {
            info.getUid();
        }

        mAddComment.setOnClickListener(clickListener);
        mPublish.setOnClickListener(clickListener);

        mRefresh.setOnMultiPurposeListener(refreshListener);
        // Starts a refresh at once, so the first load happens without the user pulling.
        mRefresh.autoRefresh();
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Follow and unfollow make the same presenter call and differ only in the endpoint path;
        // onFollowStatusChanged reloads the list afterwards.
        commentAdapter.setFollowListener(new PicSourceAdapter.FollowListener() {

            @Override
            public void onFollow(String accountId) {
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.changeFollowStatus(accountId, "api/follow/follow");
                    } else {
                        RouteNavigator.toLogin();
                    }

                }
            }

            @Override
            public void onUnfollow(String accountId) {
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.changeFollowStatus(accountId, "api/follow/unfollow");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }
        });
    }



    /**
     * Sends the current static picId under "pid"; if setPicId was never called, a null value is
     * sent.
     */
    private void requestComments() {
        params = new WeakHashMap<>();
        params.put("pid", picId);
        presenter.loadPicSource(params);
    }


    /**
     * The adapter must exist before bindListeners runs, because that method attaches the follow
     * listener to it.
     */
    private void initViews(View view) {
        commentAdapter = new PicSourceAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        mCommentRecycler.setLayoutManager(layoutManager);
        mCommentRecycler.setAdapter(commentAdapter);
        bindListeners();
    }

    /**
     * Shared by every instance; call it before the dialog is shown so the first automatic refresh
     * uses the right id.
     */
    public static void setPicId(String picId) {
        PicSourceFragment.picId = picId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pic_source_dialog_layout, container, false);
        // Fills the view fields. The unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Flips the star state of the held comment and adjusts its count to match. For example, stars
     * 5 with status 1 becomes status 0 and stars 4. A status other than 0 or 1 leaves both values
     * as they are, but the item is still redrawn.
     */
    @Override
    public void onStarSuccess() {
        if (this.comment == null) return;
        int count = this.comment.getStars();
        int status = this.comment.getStar_status();
        if (status == 1) {
            this.comment.setStar_status(0);
            this.comment.setStars(count - 1);
        } else if (status == 0){
            this.comment.setStar_status(1);
            this.comment.setStars(count + 1);
        }
        commentAdapter.notifyItemChanged(position, this.comment);
    }

    /**
     * Reloads the list so the follow buttons show the new state, then shows a toast: status 1 or 2
     * picks the follow message, and any other value picks the cancel-follow message.
     */
    @Override
    public void onFollowStatusChanged(int followStatus) {
        requestComments();
        int desc;
        if (followStatus == 1 || followStatus == 2) {
            desc = R.string.do_follow_desc;
        } else {
            desc = R.string.cancel_follow_desc;
        }
        CommonUtils.showToastById(desc, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews(view);
    }

    /**
     * Always stops the spinner and hides the empty view first. A null or empty result leaves the
     * previous items on screen; otherwise the local list and the adapter data are both replaced
     * with the new items.
     */
    @Override
    public void showPicSource(PicSourceBean picSourceBean) {
        finishRefresh();
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        if(picSourceBean == null) return;
        List<PicSourceBean.PicSourceList> newLists = picSourceBean.getList();
        if (newLists == null || newLists.size() <= 0) {
            return;
        }
        picSourceList.clear();
        picSourceList.addAll(newLists);
        commentAdapter.setData(newLists);
    }


    @Override
    public void onReplyResult(int errorCode, String message) {
        finishRefresh();
    }

    @Override
    public void onCommentLoaded(CommentBean commentBean) {

    }

    /**
     * Only code 212 changes the UI, showing the empty icon and message when nothing has been
     * loaded yet; any other code just stops the spinner.
     */
    @Override
    public void onCommentsLoadFailed(int errorCode, String message) {
        finishRefresh();
        switch (errorCode) {
            case 212:
                if (mEmptyView != null && (picSourceList == null || picSourceList.size() == 0)) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyIcon.setImageResource(R.mipmap.user_comment_empty);
                    if (mEmptyMessage != null) mEmptyMessage.setText("暂无数据哦 -_-!");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless dialog with the bottom-sheet theme; its size and position are set later, in
        // onStart.
        setStyle(STYLE_NO_FRAME, R.style.CommentBottomDialogTheme);
    }


    @Override
    public void onMoreCommentsLoaded(CommentBean bean) {

    }

    /**
     * The list is reloaded after any publish result, whether it succeeded or failed.
     */
    @Override
    public void onPublishResult(int errorCode, String message) {
        requestComments();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void handleAction(int code, String action) {
        finishRefresh();
        // Handled the same way as onCommentsLoadFailed: 212 shows the empty state only when the list is
        // empty.
        switch (code) {
            case 212:
                if (picSourceList == null || picSourceList.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyIcon.setImageResource(R.mipmap.user_comment_empty);
                    if (mEmptyMessage != null) mEmptyMessage.setText("暂无数据哦 -_-!");
                }
                break;
        }
    }

    @Override
    public void onPicSourceLoadFailed(int errorCode, String message) {
        finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Done in onStart because the dialog window exists by then. The sheet spans the full screen
     * width and 65 percent of the height below the status bar, anchored to the bottom. For
     * example, a 2000 px screen with an 80 px status bar gives (2000 - 80) * 0.65 = 1248 px.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = CommonUtils.getScreenWidth();
        params.height = (int) ((CommonUtils.getScreenHeight() - CommonUtils.getStatusBarHeight()) * 0.65);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Keeps the sheet from being resized or moved when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
    }
}
