/*
 * A load-more footer for SmartRefreshLayout that stacks an image icon, a vector path view and a
 * spinning progress drawable above a title. The spinner runs from the moment the user releases
 * until the load finishes. Entering Loading shows the spinner, hides the path view and sets the
 * loading text, and onFinish shows the finished or failed text.
 */
package com.talrato.illustration.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrato.illustration.common.R;
import com.talrato.illustration.easeui.EaseConstants;
import com.scwang.smartrefresh.header.internal.pathview.PathsView;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

/**
 * 自定义加载底部视图
 */
public class YourFooterView1 extends LinearLayout implements RefreshFooter {

    private ImageView arrowIcon;
    private ImageView loadingIcon;
    private PathsView pathsView;
    private TextView titleView;
    private ProgressDrawable progressDrawable;

    public YourFooterView1(Context context) {
        super(context);
        initView(context);
    }

    public YourFooterView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YourFooterView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three icon views are added visible at 28 dp each, so before the first load they appear
     * one above another; only onStateChanged hides the path view.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(12);
        titleView.setTextColor(Color.parseColor("#666666"));

        // Shared by loadingIcon. It starts in onReleased and stops in onFinish.
        progressDrawable = new ProgressDrawable();

        pathsView = new PathsView(context);
        loadingIcon = new ImageView(context);
        loadingIcon.setImageDrawable(progressDrawable);

        // One vector path in SVG path syntax, parsed into pathsView.
        String downPath = "M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z";
        pathsView.parserPaths(new String[]{downPath});
        arrowIcon = new ImageView(context);
        arrowIcon.setImageResource(R.mipmap.refresh_icon1);
        addView(arrowIcon, dpToPx(28), dpToPx(28));
        addView(pathsView, dpToPx(28), dpToPx(28));
        addView(loadingIcon, dpToPx(28), dpToPx(28));
        addView(new View(context), dpToPx(4), dpToPx(4));
        addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setMinimumHeight(dpToPx(60));

    }


    /**
     * dp times the density of EaseConstants.AppContext plus 0.5, truncated; for example, 4 dp at
     * density 3 gives 12 px.
     */
    protected int dpToPx(float dp) {
        final float scale = EaseConstants.AppContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    /**
     * Starts the spinner as soon as the user lets go, before the Loading state arrives.
     */
    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
        progressDrawable.start();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {

    }

    /**
     * Stops the spinner started in onReleased and sets the result text; 500 is the delay in ms
     * before the layout hides the footer.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        progressDrawable.stop();
        titleView.setText(success ? "加载完成" : "刷新失败");
        return 500;
    }

    /**
     * Returning false tells the layout that this footer has no no-more-data display.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    /**
     * On Loading the spinner becomes visible and the path view is set to GONE; nothing here makes
     * the path view visible again, so it stays hidden for later loads.
     */
    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case Loading:
                titleView.setText("正在加载");
                loadingIcon.setVisibility(VISIBLE);
                pathsView.setVisibility(GONE);
                arrowIcon.setImageResource(R.mipmap.refresh_icon1);
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }
}
