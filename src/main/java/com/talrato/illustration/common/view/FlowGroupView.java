/*
 * Lays out children left to right and wraps to a new row when the next child, margins included,
 * would pass the width given by the measure spec. onMeasure splits the children into rows and
 * records each row's height in rows and rowHeights. onLayout then places children from those
 * lists, so it relies on a measure pass having run first. Without an exact spec, the view reports
 * the widest row as its width and the sum of row heights as its height.
 */
package com.talrato.illustration.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 流式布局（child可以环绕）
 */

public class FlowGroupView extends ViewGroup {

    /**
     * rows.get(i) and rowHeights.get(i) describe the same row; onMeasure fills both in the same
     * order.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    private List<Integer> rowHeights = new ArrayList<Integer>();

    public FlowGroupView(Context context) {
        super(context);
    }

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These overrides make every child carry MarginLayoutParams, which onMeasure and onLayout cast
     * to without checking.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are computed from 0,0 in the view's own coordinates. The l, t, r and b
        // arguments are not used.
        List<View> lineViews = new ArrayList<View>();
        //当前的view具体位置,top为行高累加
        int top = 0;
        for (int i = 0, rowNum = rows.size(); i < rowNum; i++) {
            lineViews = rows.get(i);
            int lineHeight = rowHeights.get(i);
            //当前位置为0
            int left = 0;
            //遍历当前行的view
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped without advancing left.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // 计算子view的位置

                int le = left + lp.leftMargin;
                int te = top + lp.topMargin;

                int ri = le + child.getMeasuredWidth();
                int bo = te + child.getMeasuredHeight();
                // 为子view定位
                child.layout(le, te, ri, bo);
                //调重当前行左边位置，排列下一个view的le
                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            //下一行的top
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared on every pass so that repeated measures do not pile up rows.
        rows.clear();
        rowHeights.clear();
        int lineHeight = 0;
        int measureWidth = 0;
        int measureHeight = 0;
        //修正宽高值
        int lineWidth = 0;
        int lineMaxWidth = 0;

        List<View> lineViews = new ArrayList<View>();

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // When the last child is GONE, the loop's normal closing step never runs, so the
                // final row's width and height are added here.
                if (i == childCount - 1) {
                    lineMaxWidth = Math.max(lineMaxWidth, lineWidth);
                    measureHeight += lineHeight;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: with width 300, a row already 250 wide and a child 80 wide, 330 > 300
            // starts a new row. The isEmpty check keeps a child wider than 300 alone on its own
            // row rather than leaving an empty row before it.
            if (lineWidth + childWidth > widthSpecSize && !lineViews.isEmpty()) {
                //超宽换行,记录最大值
                lineMaxWidth = Math.max(lineMaxWidth, lineWidth);
                // 计算行列表，和每行的高度
                rows.add(lineViews);
                rowHeights.add(lineHeight);
                //创建新的行，宽度从当前view开始
                lineWidth = childWidth;
                // 重新开启新行，开始记录
                lineViews = new ArrayList<View>();
                lineViews.add(child);
                // 并记录当前 的高度累计到总的高度
                measureHeight += lineHeight;
                // Reset so that the max on the following line makes the new row's height exactly
                // this child's height.
                lineHeight = 0;

            } else {
                // 否则累加值lineWidth,进行控件的添加
                lineWidth += childWidth;
                lineViews.add(child);
            }
            // The row height comes from the tallest child in the row, margins included.
            lineHeight = Math.max(lineHeight, childHeight);
            // 这行以后是用来 确定高度
            if (i == childCount - 1) {
                //记录最大值
                lineMaxWidth = Math.max(lineMaxWidth, lineWidth);
                measureHeight += lineHeight;
            }
        }
        // 把最后一行添加到rows中
        rowHeights.add(lineHeight);
        rows.add(lineViews);
        // With EXACTLY the spec size is used as given. With AT_MOST or UNSPECIFIED the widest row
        // and summed row heights are used, even when they exceed the spec size.
        setMeasuredDimension((widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize :
                lineMaxWidth, (heightSpecMode == MeasureSpec.EXACTLY) ? heightSpecSize
                : measureHeight);
    }
}
