/*
 * Edits either the nickname (type 1, the default) or the bio (type 2) chosen by the launching
 * intent. It keeps the typed text within a display-width cap, which is tighter for the bio here.
 * Save sends the trimmed text to the presenter's updateBasicInfo. The presenter then calls
 * onInfoUpdated, which closes the screen. Both back paths return the current text as the result,
 * with the field type as the result code.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.presenter.UserInfoPresenter2;
import com.talrato.illustration.usercenterlib.view.InfoUpdateView;

public class ChangeNickOrBioActivity extends BKBaseFragmentActivity implements InfoUpdateView {

    /**
     * Assigned by ChangeNickOrBioActivity_ViewBinding during ButterKnife.bind in initView.
     */
    ImageView                         mBack;
    TextView                          mTitle;
    TextView                          mSave;
    EditText                          mEt;
    ImageView                         mClear;

    private String nickname;
    private String bio;
    /**
     * 1 selects the nickname and 2 the bio; the same value is used as the result code when
     * leaving.
     */
    private int    inputType;
    private UserInfoBean     userInfo;
    private UserInfoPresenter2 presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nickorbio;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before the switch below, which writes to mTitle and mEt.
        ButterKnife.bind(this);
        userInfo = UserManager.getInstance().getUserInfo();
        presenter = new UserInfoPresenter2();
        presenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            nickname = intent.getStringExtra("nickname");
            bio = intent.getStringExtra("bio");
            // With no intent this stays 0, which matches neither case: no title is set and the
            // watcher caps nothing.
            inputType = intent.getIntExtra("type", 1);
        }
        switch (inputType) {
            case 2:
                mTitle.setText("个人简介");
                if (!TextUtils.isEmpty(bio)) {
                    mEt.setText(bio + "");
                    mEt.setSelection(bio.length());
                } else {
                    mEt.setHint("请输入您的简介");
                }
                break;
            case 1:
                mTitle.setText("用户名");
                if (!TextUtils.isEmpty(nickname)) {
                    mEt.setText(nickname + "");
                    mEt.setSelection(nickname.length());
                } else {
                    mEt.setHint("请输入您的用户名");
                }
                break;
        }
        mBack.setOnClickListener(clickListener);
        mSave.setOnClickListener(clickListener);
        mClear.setOnClickListener(clickListener);

        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputType == 2) {
                    // The bio is capped at width 32, so 32 ASCII chars or 16 wide chars. Replacing
                    // the text re-enters this watcher, which stops because the new text is within
                    // the cap.
                    String str = truncateByWidth(s.toString(), 32);
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(str) && s.length() > str.length()) {
                        CommonUtils.showToast("个人简介最多显示32个字符", false);
                        mEt.setText(str);
                        mEt.setSelection(str.length());
                    }
                } else if (inputType == 1) {
                    // The nickname is capped at width 16. For example, ten wide chars reach width
                    // 20, so the text is cut to the first eight.
                    String str = truncateByWidth(s.toString(), 16);
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(str) && s.length() > str.length()) {
                        CommonUtils.showToast("昵称最多显示16个字符", false);
                        mEt.setText(str);
                        mEt.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 按照显示效果来截取字符串
     */
    public static String truncateByWidth(String content, int width) {
        // Same width rule as ChangeBioActivity.truncateByWidth: ASCII counts 1 and any other char
        // counts 2. Example: "abc中" with width 4 gives widths 1, 2, 3, 5. The last char overshoots
        // by one and is wide, so index becomes 3 and the whole string is kept.
        if (TextUtils.isEmpty(content))
            return content;
        int index = 0;
        int w = 0;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c < 128) {
                w += 1;
            } else {
                w += 2; // 汉字占两个半角字符的宽度
            }

            if (width == w || (c > 127 && width + 1 == w)) {
                index = i;
            }
        }
        // index is only read when the total exceeds width, and by then it has always been set.
        if (w <= width) {
            return content;
        } else {
            return content.substring(0, index + 1);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Read and trimmed for every click, including the clear and back buttons.
            String content = mEt.getText().toString().trim();
            if (id == R.id.common_back) {
                Intent i;
                switch (inputType) {
                    case 2:
                        // Empty text leaves the result unset, so the caller gets the default
                        // result.
                        if (!TextUtils.isEmpty(content)) {
                            i = new Intent();
                            i.putExtra("content", content);
                            setResult(2, i);
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(content) && !"".equals(content)) {
                            i = new Intent();
                            i.putExtra("content", content);
                            setResult(1, i);
                        }
                        break;
                }
                finish();
            } else if (id == R.id.nickname_bio_clear) {
                if (mEt != null) {
                    // Clears the field in place; the watcher sees empty text and does nothing.
                    mEt.getText().clear();
                }
            } else if (id == R.id.common_save) {
                // Only non-blank text is submitted.
                if (mEt != null && !TextUtils.isEmpty(content)) {
                    submitField(userInfo, content);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (mEt == null) return;
        Intent i;
        // Unlike the toolbar back, this text is not trimmed.
        String str = mEt.getText().toString();
        switch (inputType) {
            case 2:
                if (!TextUtils.isEmpty(str)) {
                    i = new Intent();
                    i.putExtra("content", str);
                    setResult(2, i);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(str)) {
                    i = new Intent();
                    i.putExtra("content", str);
                    setResult(1, i);
                }
                break;
        }
        super.onBackPressed();
    }

    @Override
    public void onInfoUpdated() {
        // Presenter callback after the update succeeds; the screen closes right after the toast.
        CommonUtils.showToast("提交成功，请等待审核", false);
        finish();
    }

    private void submitField(UserInfoBean userInfo, String content) {
        if (TextUtils.isEmpty(content) || userInfo == null)
            return;
        // Differs from ChangeBioActivity in calling updateBasicInfo rather than updateProfile,
        // with the same path.
        presenter.updateBasicInfo(userInfo, content, "/api/users/modifyUserInfo");
    }
}
