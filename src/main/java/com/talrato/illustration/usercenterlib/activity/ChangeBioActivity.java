/*
 * Edits one profile field, either the nickname (type 1, the default) or the bio (type 2), as
 * chosen by the launching intent. While the user types, a watcher trims the text to a
 * display-width cap and shows the current character count. Save passes the trimmed text and the
 * cached user info to the presenter. The presenter calls onInfoUpdated when it is done, which
 * closes the screen. Leaving through the toolbar back or the system back hands the text to the
 * caller as the result, using the field type as the result code.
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

public class ChangeBioActivity extends BKBaseFragmentActivity implements InfoUpdateView {

    /**
     * Filled by ButterKnife through ChangeBioActivity_ViewBinding when initView binds, so they
     * must not be used before that.
     */
    ImageView                         mBack;
    TextView                          mTitle;
    TextView                          mSave;
    TextView                          mLimit;
    EditText                          mEt;
    ImageView                         mClear;

    private String nickname;
    private String bio;
    /**
     * Chooses the title, the width cap and the result code: 1 is the nickname and 2 is the bio.
     */
    private int    inputType;
    /**
     * Read once in initView and passed unchanged with the edited text on save.
     */
    private UserInfoBean     userInfo;
    private UserInfoPresenter2 presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bio;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must come first because the lines below use mTitle and mEt.
        ButterKnife.bind(this);
        userInfo = UserManager.getInstance().getUserInfo();
        presenter = new UserInfoPresenter2();
        presenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            nickname = intent.getStringExtra("nickname");
            bio = intent.getStringExtra("bio");
            // A missing extra gives 1. With no intent the field stays 0, so neither case matches:
            // no title is set and no cap applies.
            inputType = intent.getIntExtra("type", 1);
        }
        switch (inputType) {
            case 2:
                mTitle.setText("个人简介");
                if (!TextUtils.isEmpty(bio)) {
                    // Setting the selection to the length puts the cursor after the existing text.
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
                    // The bio is capped at a width of 198 units. When truncation shortens it, the
                    // text is replaced and the cursor is moved to the end. That setText fires this
                    // watcher again, but the text now fits, so it does not loop.
                    String str = truncateByWidth(s.toString(), 198);
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(str) && s.length() > str.length()) {
                        CommonUtils.showToast("个人简介最多显示100个字符", false);
                        mEt.setText(str);
                        mEt.setSelection(str.length());
                    }
                } else if (inputType == 1) {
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
                // Shows the UTF-16 length, not the display width used for the cap.
                mLimit.setText(String.valueOf(s.length()));
            }
        });
    }

    /**
     * 按照显示效果来截取字符串
     */
    public static String truncateByWidth(String input, int maxWidth) {
        // Counts chars below 128 as width 1 and all others as 2. lastIndex records the char at
        // which the running width first reaches maxWidth, or passes it by one on a wide char.
        // Because each step adds 1 or 2, it is always set once the total goes past maxWidth.
        // Example: "ab中文" with 4 gives widths 1, 2, 4, 6, so lastIndex is 2 and the result is
        // "ab中". A wide char that ends one past the limit is kept, so "a中文" with 4 gives widths 1,
        // 3, 5 and comes back unchanged. Null or empty input is returned as is.
        if (TextUtils.isEmpty(input))
            return input;
        int lastIndex = 0;
        int totalWidth = 0;
        for (int i = 0; i < input.length(); i++) {
            char character = input.charAt(i);
            if (character < 128) {
                totalWidth++;
            } else {
                totalWidth += 2; // 汉字占两个半角字符的宽度
            }

            if (maxWidth == totalWidth || (character > 127 && maxWidth + 1 == totalWidth)) {
                lastIndex = i;
            }
        }
        if (totalWidth <= maxWidth) {
            return input;
        } else {
            return input.substring(0, lastIndex + 1);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Trimmed here, so the toolbar back returns trimmed text, while onBackPressed returns
            // it untrimmed.
            String content = mEt.getText().toString().trim();
            if (id == R.id.common_back) {
                Intent i;
                switch (inputType) {
                    case 2:
                        // An empty field sets no result, so the caller gets the default result
                        // with no "content" extra.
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
                    // Clearing fires the watcher, which resets the count to 0.
                    mEt.getText().clear();
                }
            } else if (id == R.id.common_save) {
                // Whitespace-only text is not submitted.
                if (mEt != null && !TextUtils.isEmpty(content)) {
                    submitField(userInfo, content);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // With no bound views the back press is consumed and the screen stays open.
        if (mEt == null) return;
        Intent i;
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
        // Called back by the presenter once the update goes through; the toast says the change is
        // awaiting review.
        CommonUtils.showToast("提交成功，请等待审核", false);
        finish();
    }

    private void submitField(UserInfoBean userInfo, String content) {
        if (TextUtils.isEmpty(content) || userInfo == null)
            return;
        // The whole cached user info goes with the new text; which field it fills is decided by
        // the presenter.
        presenter.updateProfile(userInfo, content, "/api/users/modifyUserInfo");
    }
}
