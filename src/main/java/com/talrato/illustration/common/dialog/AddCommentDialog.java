/*
 * Bottom comment sheet whose publish button passes the typed text to CommentSubmitListener and
 * closes, or opens the login route when no user is logged in. onCreate builds the views and
 * attaches a UserInfoPresenter, which is asked for user info whenever an access token is stored;
 * showUserInfo, the UserInfoView callback, then loads the avatar with Glide. EventBus registration
 * is checked in both onCreate and show, so a dialog shown again subscribes again, and each
 * DetailMarker event repeats the user-info request. show brings the keyboard up after a delay and
 * dismiss hides it unless a publish already did.
 */
package com.talrato.illustration.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.event.DetailMarker;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.callback.UserInfoView;
import com.talrato.illustration.common.presenter.UserInfoPresenter;
import com.talrato.illustration.common.utils.PreferenceUtils;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom comment sheet that also loads the current user's avatar through UserInfoPresenter. It
 * stays registered on EventBus from show until dismiss.
 */
public class AddCommentDialog extends CustomDialog implements UserInfoView {

    public interface CommentSubmitListener {
        void onCommentSubmit(String comment);
    }

    private EditText commentInput;
    private TextView publishButton;
    private Activity activity;
    private CommentSubmitListener submitListener;
    /**
     * Set by a successful publish and cleared by show; dismiss reads it to decide whether to hide
     * the keyboard.
     */
    private boolean submitted;
    /**
     * Static, so one Handler serves all instances; the no-argument constructor binds it to the
     * looper of the thread that first loads this class.
     */
    private static Handler handler = new Handler();
    private ImageView avatarView;//用户头像
    private UserInfoPresenter presenter;
    /**
     * Both are read once by initViews during onCreate, so setHint and setInitialText only take
     * effect when called before the first show.
     */
    private String hintText, initialText;


    public AddCommentDialog(Activity activity, CommentSubmitListener listener) {
        super(activity);
        // With an unusable activity the constructor stops here, leaving activity and
        // submitListener null.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        this.activity = activity;
        this.submitListener = listener;
    }

    /**
     * Asks the presenter for user info with the stored access_token. With a null or empty token
     * nothing is requested and the avatar keeps whatever it already shows.
     */
    private void requestWithAccessToken() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String access_token = PreferenceUtils.getString("access_token", null);
        if (!TextUtils.isEmpty(access_token)) {
            params.put("access_token", access_token);
            presenter.loadUserInfo(params);
        }
    }

    //隐藏软键盘
    private void hideKeyboard() {
        // Hides the keyboard for this dialog's window. dismiss() skips it after a submit that has
        // already hidden it once.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void initViews() {
        // Guarded because greenrobot EventBus throws when the same subscriber registers twice, and
        // show may already have registered this dialog.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The presenter must exist and be attached before requestWithAccessToken uses it.
        presenter = new UserInfoPresenter();
        presenter.attachView(this);
        requestWithAccessToken();
        avatarView = (ImageView) findViewById(R.id.add_comment_avatar);
        commentInput = (EditText) findViewById(R.id.add_comment_et);
        publishButton = (TextView) findViewById(R.id.add_comment_publish);
        if (!TextUtils.isEmpty(hintText)) {
            commentInput.setHint(hintText);
        }
        if (!TextUtils.isEmpty(initialText)) {
            commentInput.setText(initialText);
            // Puts the cursor after the prefilled text, e.g. initial text "hi" gives position 2.
            commentInput.setSelection(initialText.length());
        }
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged out: go to login and keep the sheet open. Text of length zero also keeps
                // it open; the text is not trimmed here, so input made only of spaces is submitted
                // as typed.
                if (commentInput != null) {
                    if (UserManager.isLoggedIn()) {
                        String comment = commentInput.getText().toString();
                        if (comment == null || TextUtils.isEmpty(comment)) {//空的内容就不需要关闭弹框了
                            return;
                        }
                        if (submitListener != null) {
                            submitListener.onCommentSubmit(comment);
                        }
                        // submitted is set before dismiss() so that dismiss does not hide the
                        // keyboard a second time.
                        submitted = true;
                        hideKeyboard();
                        AddCommentDialog.this.dismiss();
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }
        });
    }

    /**
     * Returns the trimmed text. commentInput is created in onCreate, so this must not be called
     * before the first show.
     */
    public String getInputText() {
        return commentInput.getText().toString().trim();
    }


    @Override
    public void showUserInfo(UserInfoBean bean) {
        if (bean != null){
            String avatar = bean.getAvatar_url();
            Glide.with(activity)
                    .load(avatar)
                    .placeholder(R.mipmap.user_default_avatar)
                    .into(avatarView);
        }
    }

    public void setHint(String hintText) {
        this.hintText = hintText;
    }

    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    @Override
    public void dismiss() {
        // Closes that do not come from publish, such as a tap outside, hide the keyboard here.
        // Unregistering after closing stops DetailMarker events from reaching the closed dialog
        // until the next show registers again.
        if (!submitted) {
            hideKeyboard();
        }
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before initViews, which finds its views in it.
        setContentView(R.layout.add_comment_layout);
        initViews();
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(DetailMarker marker) {
        requestWithAccessToken();
    }

    @Override
    public void show() {
        // Cleared so the dismiss that ends this showing hides the keyboard unless a publish
        // happens first.
        submitted = false;
        super.show();
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        // 300 ms after showing, toggles the soft keyboard, which brings it up when it is hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

}
