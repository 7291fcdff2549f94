/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates a layout with one status TextView
 * and changes its text with the refresh state. The texts are public static fields, so changing one
 * affects every header created afterwards and any whose state changes later.
 */
package com.talrato.illustration.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrato.illustration.common.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class MyHeaderView extends InternalAbstract {

    private View rootView;
    private TextView statusText;

    public static String pullDownText = "下拉可以刷新0";
    public static String refreshingText = "正在加载...0";
    public static String releaseText = "释放立即刷新0";
    public static String successText = "刷新成功0";
    public static String failureText = "刷新失败0";

    public MyHeaderView(Context context) {
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.miyuan_refresh_head, this);
        statusText = rootView.findViewById(R.id.txt);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Shows the success or failure text before the base class finishes the refresh.
        statusText.setText(success ? successText : failureText);
        super.onFinish(layout, success);
        // The returned 500 is the delay in milliseconds before the header springs back, leaving
        // the result text visible.
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // Only these three states change the text; other states keep whatever text was shown last.
        switch (newState) {
            case PullDownToRefresh:
                statusText.setText(pullDownText);
                break;
            case Refreshing:
                statusText.setText(refreshingText);
                break;
            case ReleaseToRefresh:
                statusText.setText(releaseText);
                break;
        }
    }
}
