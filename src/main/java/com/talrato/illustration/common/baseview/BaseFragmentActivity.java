/*
 * Base activity that sets its content from a layout id or, failing that, from a view, and then
 * calls initView(). It also times back presses for the press-again-to-exit pattern.
 */
package com.talrato.illustration.common.baseview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity的基类：布局取自{@link #getLayoutId()}，为0时取{@link #getLayoutView()}，设置后回调{@link #initView()}。
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /**
     * 两次返回键的最大间隔（毫秒）
     */
    private static final long EXIT_INTERVAL = 2000;

    private long lastBackPressTime;

    protected abstract int getLayoutId();

    protected abstract View getLayoutView();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // An id of 0 means no resource, so the view is used instead. If that view is null, no
        // content is set but initView() still runs.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            View layoutView = getLayoutView();
            if (layoutView != null) {
                setContentView(layoutView);
            }
        }
        initView();
    }

    /**
     * 再按一次退出：第二次按下距第一次不超过2秒时返回true，否则记下这次并返回false。
     */
    protected boolean pressAgainToExit() {
        long now = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press never counts. For presses at 10000 and
        // 11500 ms the gap is 1500 ≤ 2000, so the second press returns true.
        if (now - lastBackPressTime <= EXIT_INTERVAL) {
            return true;
        }
        lastBackPressTime = now;
        return false;
    }
}
