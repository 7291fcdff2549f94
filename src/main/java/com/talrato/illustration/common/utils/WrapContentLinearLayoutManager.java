/*
 * A staggered-grid layout manager that catches any exception thrown while laying out children and
 * prints its stack trace, so a failing layout pass does not crash the app.
 */
package com.talrato.illustration.common.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流布局管理器，捕获布局子项时抛出的异常
 */
public class WrapContentLinearLayoutManager extends StaggeredGridLayoutManager {
  /**
   * Only the four-argument XML constructor exists, so instances come from layout attributes or
   * from code using this exact signature.
   */
  public WrapContentLinearLayoutManager(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    try {
      super.onLayoutChildren(recycler, state);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
