/*
 * Screen for editing one text value, either a title (type 1, up to 30 characters) or a bio (type
 * 2, up to 999), received through intent extras. initView fills the editor from the original
 * value, shows the current length against the limit, and installs a watcher that cuts over-long
 * input and greys the save button when the text is empty. Save, and both choices in the
 * unsaved-changes dialog, return the trimmed text through setResult with a result code equal to
 * the type. Back, both the button and the system key, compares the trimmed text with the original
 * and either finishes or asks whether to save.
 */
package com.talrato.illustration.publishlib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.dialog.EditSaveDialog;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.publishlib.R;

public class EditActivity extends BKBaseFragmentActivity {

    /**
     * These views are assigned by EditActivity_ViewBinding during ButterKnife.bind in initView and
     * are null before that.
     */
    ImageView mBack;
    TextView mTitle;
    TextView mSave;
    EditText mEt;
    TextView mLimit;
    TextView mLimitSize;
    /**
     * Kept unchanged so handleBack can detect edits and the discard choice can restore the
     * starting text.
     */
    private String originalTitle;
    private String originalBio;

    /**
     * Stays 0 if the intent is null; then initView configures neither mode, the watcher enforces
     * no limit and saveResult sets no result.
     */
    private int editType;//标题 1，简介 2
    private EditSaveDialog saveDialog;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        // Must run before any view field below is touched.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            originalTitle = intent.getStringExtra("title");
            originalBio = intent.getStringExtra("bio");
            // Defaults to 1 when the extra is absent; any value other than 1 or 2 leaves the
            // editor unconfigured, and handleBack treats it as a bio.
            editType = intent.getIntExtra("type", 1);
        }
        if (editType == 1) {
            mLimitSize.setText("/30");
            mTitle.setText("标题");
            if (!TextUtils.isEmpty(originalTitle)) {
                mEt.setText(originalTitle + "");
                // Puts the caret after the prefilled text, and the save label turns blue because
                // there is content.
                mEt.setSelection(originalTitle.length());
                mSave.setTextColor(Color.parseColor("#00AAFF"));
            }else{
                mEt.setHint("标题写得好，关注少不了ヾ(=･ω･=)o");
            }
        } else if (editType == 2) {
            mLimitSize.setText("/999");
            mTitle.setText("简介");
            if (!TextUtils.isEmpty(originalBio)) {
                mEt.setText(originalBio + "");
                mEt.setSelection(originalBio.length());
                mSave.setTextColor(Color.parseColor("#00AAFF"));
            }else{
                mEt.setHint("请输入999字以内的简介");
            }
        }
        // Shows the prefilled length, e.g. a 12-character title shows 12 next to /30.
        mLimit.setText(String.valueOf(mEt.length()));//显示已输入字符数
        mBack.setOnClickListener(clickListener);
        mSave.setOnClickListener(clickListener);
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Calling setText inside the watcher fires it again with the cut text, which is
                // within the limit, so it stops there; pasting 35 characters into a title keeps
                // the first 30.
                if (editType == 2) {
                    String str = charSequence.toString();
                    if (!TextUtils.isEmpty(str)) {
                        if (str.length() > 999) {//限制简介文字最多999字符
                            CommonUtils.showToast("最多可输入999个字符", false);
                            String substring = str.substring(0, 999);
                            mEt.setText(substring);
                            mEt.setSelection(substring.length());//把光标定位到末尾
                        }

                    }
                } else if (editType == 1) {
                    String str = charSequence.toString();
                    if (!TextUtils.isEmpty(str)) {
                        if (str.length() > 30) {//限制标题文字最多30字符
                            CommonUtils.showToast("最多可输入60个字符", false);
                            String substring = str.substring(0, 30);
                            mEt.setText(substring);
                            mEt.setSelection(substring.length());//把光标定位到末尾
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The displayed count is capped at the mode's limit, and the grey color only
                // signals emptiness: the save button stays clickable and would return an empty
                // string.
                if (editable != null) {
                    int length = editable.length();
                    if (editType == 1) {
                        if (length > 30) {
                            length = 30;
                        }
                    } else if (editType == 2) {
                        if (length > 999) {
                            length = 999;
                        }
                    }
                    mLimit.setText(String.valueOf(length));//显示已输入字符数
                    //无内容时保存按钮置灰
                    mSave.setTextColor(length == 0 ? Color.parseColor("#999999") : Color.parseColor("#00AAFF"));
                }
            }
        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // These ids are the ones bound to mBack and mSave.
            int id = v.getId();
            if (id == R.id.common_back) {
                handleBack();
            } else if (id == R.id.common_save) {
                // Save writes the result and finishes without any dialog.
                saveResult();
                finish();
            }

        }
    };

    private void handleBack() {
        // Trimming means trailing spaces do not count as a change: original "abc" and current "abc
        // " finish without a dialog.
        String str = mEt.getText().toString().trim();
        if (editType == 1) {
            if (TextUtils.isEmpty(str) && TextUtils.isEmpty(originalTitle)) {
                //现在和原标题都是空
                finish();
            } else if (str != null && str.equals(originalTitle)) {
                //和原标题一样，未修改
                finish();
            } else {
                showSaveDialog();
            }
        } else {
            if (TextUtils.isEmpty(str) && TextUtils.isEmpty(originalBio)) {
                //现在和原简介都是空
                finish();
            } else if (str != null && str.equals(originalBio)) {
                //和原简介一样，未修改
                finish();
            } else {
                showSaveDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key goes through the same unsaved-changes check
        // instead of closing directly.
        handleBack();
    }

    private void showSaveDialog() {
        // Prevents stacking a second dialog while one is already showing.
        if (saveDialog != null && saveDialog.isShowing()) {
            return;
        }
        saveDialog = new EditSaveDialog(this, false);
        saveDialog.setCanceledOnTouchOutside(true);
        saveDialog.setContent("当前内容已修改\n是否保存?");

        saveDialog.setRightButtonText("不保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复初始默认值
                if (editType == 1) {
                    // Restoring the original first means saveResult still returns a result,
                    // carrying the starting value; a null original leaves the field empty and
                    // returns an empty string.
                    mEt.setText(originalTitle);
                } else {
                    mEt.setText(originalBio);
                }

                saveResult();
                saveDialog.dismiss();
                finish();
            }
        });

        saveDialog.setLeftButtonText("保存并退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveResult();
                saveDialog.dismiss();
                finish();
            }
        });

    }

    private void saveResult() {
        // Guards against being called after the views were unbound.
        if (mEt == null) return;
        String str = mEt.getText().toString().trim();
        Intent intent = null;
        switch (editType) {
            case 1:
                intent = new Intent();
                intent.putExtra("content", str);
                // The result code equals editType (1 or 2) rather than RESULT_OK, so the caller
                // tells title from bio by the code; the text is under the content extra.
                setResult(1, intent);//结果码
                break;
            case 2:
                intent = new Intent();
                intent.putExtra("content", str);
                setResult(2, intent);//结果码
                break;
            default:
                break;
        }
    }
}
