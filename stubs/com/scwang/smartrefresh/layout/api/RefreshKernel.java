// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the layout's side that a header or footer may drive.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);
}
