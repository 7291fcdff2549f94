/*
 * Lets the user mark a work as one of two types and returns the choice. initView reads the
 * "typeStr" extra, shows the marker for the matching row and hides the save button. Tapping a row
 * moves the marker, stores that row's label under "content" with result code 4, and finishes. The
 * back icon finishes without setting a result.
 */
package com.talrato.illustration.publishlib.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.publishlib.R;

public class EditTypeActivity extends BKBaseFragmentActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mSave;
    RelativeLayout mRlOrigin;
    RelativeLayout mRlOther;
    ImageView mIvOrigin;
    ImageView mIvOther;

    /**
     * Holds the incoming type, then the label that was picked; it stays null when no extra is
     * sent.
     */
    private String type;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (id == R.id.rl_origin) {
                mIvOrigin.setVisibility(View.VISIBLE);
                mIvOther.setVisibility(View.GONE);
                type = "原创";
                saveResult();
            } else if (id == R.id.rl_other) {
                mIvOrigin.setVisibility(View.GONE);
                mIvOther.setVisibility(View.VISIBLE);
                type = "同人";
                saveResult();
            } else if (id != R.id.common_back) {
                return;
            }
            finish();
        }
    };

    /**
     * Called before finish so the result is in place; the caller tells it apart by code 4.
     */
    private void saveResult() {
        Intent intent = new Intent();
        intent.putExtra("content", type);
        setResult(4, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_type;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("typeStr");
        }
        // An unknown or missing type leaves both markers as the layout defines them.
        if ("原创".equals(type)) {
            mIvOrigin.setVisibility(View.VISIBLE);
            mIvOther.setVisibility(View.GONE);
        } else if ("同人".equals(type)) {
            mIvOrigin.setVisibility(View.GONE);
            mIvOther.setVisibility(View.VISIBLE);
        }
        mTitle.setText("是否原创");
        mSave.setVisibility(View.GONE);
        mBack.setOnClickListener(clickListener);
        mRlOrigin.setOnClickListener(clickListener);
        mRlOther.setOnClickListener(clickListener);
    }
}
