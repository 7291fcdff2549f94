/*
 * A SmartRefreshLayout footer shown below the list during load-more: a fixed icon above a title.
 * The title shows a loading text when loading starts and a finished or failed text when it ends.
 * The refresh layout drives the footer through the RefreshFooter callbacks, most of which do
 * nothing here.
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
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 自定义加载底部视图
 */
public class YourFooterView extends LinearLayout implements RefreshFooter {

    private ImageView iconView;
    private TextView titleView;

    public YourFooterView(Context context) {
        super(context);
        initView(context);
    }

    public YourFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YourFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stacks a 28 dp icon, a 4 dp spacer and the title vertically and centered, in at least 60 dp
     * of height.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(12);
        titleView.setTextColor(Color.parseColor("#666666"));

        iconView = new ImageView(context);
        iconView.setImageResource(R.mipmap.refresh_icon1);
        addView(iconView, dpToPx(28), dpToPx(28));
        addView(new View(context), dpToPx(4), dpToPx(4));
        addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setMinimumHeight(dpToPx(60));
    }

    /**
     * Rounds to the nearest pixel using the density from EaseConstants.AppContext rather than this
     * view's context. For example, 28 dp at density 2.75 gives 77 + 0.5 = 77.5, truncated to 77
     * px.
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

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    /**
     * Sets the result text; the returned 500 is the number of milliseconds the layout waits before
     * hiding the footer.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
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
     * Only the Loading state is handled; other states keep the last text, so the result from
     * onFinish stays until the next load.
     */
    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case Loading:
                titleView.setText("正在加载");
                iconView.setImageResource(R.mipmap.refresh_icon1);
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
