/*
 * Callback contract through which VideoPageLayoutManager reports page selection, page release and
 * first layout to its owner.
 */
package com.talrato.illustration.common.videoviewer;

public interface VideoPageListener {
    /** 滚动停止时回调当前页面位置，isBottom 表示是否为最后一项 */
    void onPageSelected(int currentPosition, boolean isBottom);

    /** 有页面从列表分离时回调，isUp 表示最近一次滚动的方向 */
    void onPageRelease(boolean isUp, int position);

    /** 首个页面附着到列表时回调 */
    void onInitComplete();
}
