/*
 * Lets the user edit a '#'-separated tag string passed in as the "tagStr" extra and return it to
 * the caller. initView binds views, reads the initial string, fills a recycler with suggested tags
 * fetched through the presenter, and installs a text watcher that recolors each '#' segment
 * whenever the text length changes. Tapping a suggestion or the add button appends to the same
 * EditText. Saving checks the tag count and lengths in saveTags, then returns the text under
 * "content" with result code 3. Back and the back icon both go through checkExit, which finishes
 * at once only when the trimmed text still matches the initial tag.
 */
package com.talrato.illustration.publishlib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.dialog.EditSaveDialog;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.adapter.EditTagAdapter;
import com.talrato.illustration.publishlib.bean.EditTagBean;
import com.talrato.illustration.publishlib.mvp.presenter.EditTagPresenter;
import com.talrato.illustration.publishlib.mvp.view.EditTagView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTagActivity extends BKBaseFragmentActivity implements EditTagView {
    ImageView mBack;
    TextView mTvTitle;
    TextView mSave;
    EditText mEtConent;
    TextView mTvAdd;
    RecyclerView mRecycler;

    /**
     * Paging query handed to the presenter; requestTags writes size 10 and page 1 into it on every
     * call.
     */
    private WeakHashMap<String, Object> requestParams;
    private EditTagPresenter tagPresenter;
    /**
     * Local copy of the latest non-empty suggestion list, replaced as a whole in showEditTags.
     */
    private List<EditTagBean.RecommentTag> tags;
    private EditTagAdapter tagAdapter;

    private int page = 1;

    /**
     * Text from the "tagStr" extra, possibly null; checkExit compares the trimmed current text
     * against it to tell whether anything was edited.
     */
    private String initialTag;
    private EditSaveDialog saveDialog;
    /**
     * Shared by the back, save and add views and dispatched on view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.common_back) {
                checkExit();
            } else if (id == R.id.common_save) {
                // Saving needs at least one non-whitespace character; otherwise only the toast is
                // shown.
                if (TextUtils.isEmpty(mEtConent.getText().toString().trim())) {
                    CommonUtils.showToast("至少需要添加一个标签", false);
                } else {
                    saveTags();
                }
            } else if (id == R.id.tv_add) {
                // Appends '#' only when the text is empty or does not already end with one, so
                // repeated taps do not stack '#'s; the cursor then moves to the end.
                if(TextUtils.isEmpty(mEtConent.getText().toString())
                        || !mEtConent.getText().toString().endsWith("#")){
                    mEtConent.append("#");
                    mEtConent.requestFocus();
                    mEtConent.setSelection(mEtConent.getText().length());
                }
            }
        }
    };

    /**
     * Finishes directly when nothing changed: both texts are empty (a null initialTag counts as
     * empty), or the trimmed text equals initialTag. For example, initial "#a" and current "#a "
     * finishes, because trimming drops the space. Any other difference leads to the save prompt.
     */
    private void checkExit() {
        String content = mEtConent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(initialTag)){
            finish();
            return;
        } else if (content != null && content.equals(initialTag)) {
            finish();
            return;
        }
        showSaveDialog();
    }

    /**
     * Builds a new prompt unless one is already showing. The right button restores initialTag and
     * passes it through saveTags before finishing; the left button runs the same empty check as
     * the save button.
     */
    private void showSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            return;
        }

        saveDialog = new EditSaveDialog(this, false);

        saveDialog.setCanceledOnTouchOutside(true);
        saveDialog.setContent("当前内容已修改\n是否保存?");
        saveDialog.setRightButtonText("不保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtConent.setText(initialTag);
                saveDialog.dismiss();
                // With an empty initialTag, saveTags returns at once and the finish below closes
                // the page; otherwise saveTags checks the restored text.
                saveTags();
                finish();
            }
        });
        saveDialog.setLeftButtonText("保存并退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.dismiss();
                if (TextUtils.isEmpty(mEtConent.getText().toString().trim())) {
                    CommonUtils.showToast("至少需要添加一个标签", false);
                } else {
                    saveTags();
                }
            }
        });
    }

    /**
     * Must run before requestTags, which uses requestParams and tagPresenter; attachView lets the
     * presenter call back into showEditTags.
     */
    private void initPresenter() {
        tags = new ArrayList<>();
        requestParams = new WeakHashMap<>();
        tagPresenter = new EditTagPresenter();
        tagPresenter.attachView(this);
    }

    /**
     * 校验标签后返回结果并关闭页面
     */
    private void saveTags() {
        String tags2Save = mEtConent.getText().toString().trim();
        if (TextUtils.isEmpty(tags2Save)) {
            return;
        }
        // A leading '#' yields an empty first part and trailing empty parts are dropped, so "#a#b"
        // gives ["", "a", "b"]. That empty first part is not counted as a tag.
        String[] tempStrs = tags2Save.split("#");
        // Eleven tags "#t1…#t11" split into 12 parts, and subtracting the empty first part counts
        // 11, so the save is rejected.
        if (tempStrs.length - (tempStrs.length > 0 && tempStrs[0].isEmpty() ? 1 : 0) > 10) {
            CommonUtils.showToast("最多10个标签", false);
            return;
        } else {
            for (String s : tempStrs) {
                // Each tag's weighted length must be at most 20, meaning 10 non-ASCII or 20 ASCII
                // characters; empty parts from "##" are skipped.
                if (!TextUtils.isEmpty(s) && measureTagLength(s) > 20) {
                    CommonUtils.showToast("标签长度不能大于10个汉字", false);
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("content", tags2Save);
        // Result code 3 plus the "content" extra is what the caller receives for tags.
        setResult(3, intent);
        finish();
    }

    /**
     * 计算字符长度，汉字和英文等字符占用空间不一样
     * @param item 要计算的字符
     * @return 长度，ASCII字符计1，其他字符计2
     */
    private int measureTagLength(String item) {
        if (TextUtils.isEmpty(item)) {
            return 0;
        }
        // Weighs each UTF-16 unit, so "ab标签" gives 1+1+2+2 = 6; null or empty input has already
        // returned 0.
        int length = 0;
        for (int i = 0; i < item.length(); i++) {
            if (item.charAt(i) < 128) {
                length++;
            } else {
                length = length +2;
            }
        }
        return length;
    }

    /**
     * Always restarts at page 1 with ten items per page.
     */
    public void requestTags(){
        page = 1;
        requestParams.put("size", 10);
        requestParams.put("page", page);
        tagPresenter.loadEditTags(requestParams);
    }

    @Override
    public void showEditTags(List<EditTagBean.RecommentTag> result) {
        // Null or empty results are ignored, so the current suggestions stay on screen.
        if (result != null && result.size() > 0) {
            tags.clear();
            tags.addAll(result);
            tagAdapter.setTags(result);
        }
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_edit_tag;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding fills the view fields that every later step uses, so it has to come first.
        ButterKnife.bind(this);
        mTvTitle.setText("标签");
        Intent intent = getIntent();
        if (intent != null) {
            initialTag = intent.getStringExtra("tagStr");
        }

        // Wraps text over as many lines as needed instead of scrolling sideways.
        mEtConent.setHorizontallyScrolling(false);
        mEtConent.setMaxLines(Integer.MAX_VALUE);
        initPresenter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);
        tagAdapter = new EditTagAdapter(getContext());
        mRecycler.setAdapter(tagAdapter);
        tagAdapter.setTagClickListener(new EditTagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(String item) {
                // A tapped suggestion becomes a new '#' segment at the end, and the cursor follows
                // it.
                mEtConent.append("#" + item);
                mEtConent.requestFocus();
                mEtConent.setSelection(mEtConent.getText().length());
            }
        });
        requestTags();

        mBack.setOnClickListener(clickListener);
        mSave.setOnClickListener(clickListener);
        mTvAdd.setOnClickListener(clickListener);
        mEtConent.addTextChangedListener(new TextWatcher() {

            // Snapshot taken before each edit: afterTextChanged restyles only when the length
            // changed, and it puts the cursor back at this recorded position.
            private int lastLength = 0;
            private int cursorPosition = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();

                cursorPosition = mEtConent.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The save text turns grey when the field is empty and blue otherwise.
                if (s.length() == 0) {
                    mSave.setTextColor(Color.parseColor("#999999"));
                } else {
                    mSave.setTextColor(Color.parseColor("#00AAFF"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText below fires this watcher again, but beforeTextChanged then records
                // the current length, so the nested pass sees equal lengths and stops.
                if (lastLength != s.toString().length()) {
                    String content = s.toString();
                    SpannableString sps = new SpannableString(content);
                    // Each match is a '#' plus the non-'#' characters after it; "#cat#狗" gives
                    // "#cat" and "#狗".
                    String topicTag = "\\#([^\\#]+)";
                    Pattern pattern4Topic = Pattern.compile(topicTag);
                    Matcher matcher4Topic = pattern4Topic.matcher(content);
                    while (matcher4Topic.find()) {
                        int start = matcher4Topic.start();
                        int end = matcher4Topic.end();
                        String topicString = matcher4Topic.group();
                        int length = measureTagLength(topicString);
                        ForegroundColorSpan span;
                        // The match includes its '#', which counts 1, so above 21 means the tag
                        // itself exceeds the limit of 20 that saveTags enforces. For example, '#'
                        // plus 11 Chinese characters weighs 23 and turns red.
                        if (length > 21) {
                            span = new ForegroundColorSpan(EditTagActivity.this.getResources().getColor(R.color.holo_red_light));
                        } else {
                            span = new ForegroundColorSpan(Color.parseColor("#577C96"));
                        }
                        sps.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mEtConent.setText(sps);
                    // setText resets the selection, so the cursor goes back to the position
                    // recorded before the edit.
                    Selection.setSelection(mEtConent.getText(), cursorPosition);
                }
            }
        });
        // Setting the initial text runs the watcher, which colors the prefilled tags; the cursor
        // then moves to the end.
        mEtConent.setText(initialTag);
        mEtConent.setSelection(mEtConent.getText().length());
        if (!TextUtils.isEmpty(initialTag)) {
            mSave.setTextColor(Color.parseColor("#00AAFF"));
        }
    }

    @Override
    public void onBackPressed() {
        checkExit();
    }
}
