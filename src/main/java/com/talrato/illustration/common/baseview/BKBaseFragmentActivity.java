/*
 * Base activity that registers itself with the shared AppManager while alive and, unless a
 * subclass opts out, makes the status bar transparent with dark icons through ImmersionBar.
 * onCreate runs ARouter injection, then the superclass setup, then registration, then the status
 * bar setup. onDestroy releases the ImmersionBar state and then unregisters the activity. The
 * BaseView callbacks and showErr and showToast do nothing here.
 */
package com.talrato.illustration.common.baseview;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 所有Activity(界面)类的基类
 */
public abstract class BKBaseFragmentActivity extends BaseFragmentActivity implements BaseView {

    private AppManager manager;

    /**
     * 是否禁用了透明沉浸式系统状态栏
     */
    private boolean disableTransparentStatusBar;

    public BKBaseFragmentActivity() {
        // The manager is fetched once at construction and kept for the registration and exit
        // calls.
        this.manager = AppManager.getInstance();
    }

    /**
     * 禁用透明沉浸式系统状态栏。<br/>
     * 注意：应在调用super.onCreate()前调用该方法
     */
    protected void disableTransparentStatusBar() {
        // The flag is read only once, in onCreate, so setting it after super.onCreate() has no
        // effect on the status bar.
        this.disableTransparentStatusBar = true;
    }

    public void exit() {
        this.manager.exitApp();
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void handleAction(int actionId, String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so routed values are already set when the
        // superclass and subclass setup use them.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);

        // 添加该Activity到所属Stack的堆栈
        this.manager.addActivity(this);

        if (!this.disableTransparentStatusBar) {
            // 设置透明沉浸式系统状态栏
            ImmersionBar immersionBar = ImmersionBar.with(this);
            // A white color at alpha 0 leaves the bar fully transparent, and the dark font keeps
            // its icons readable on light content.
            immersionBar.statusBarColor(android.R.color.white);
            immersionBar.statusBarAlpha(0.0F);
            immersionBar.statusBarDarkFont(true, 0.2f);
            // The pan mode keeps the focused field visible above the soft keyboard without
            // resizing the window.
            immersionBar.keyboardEnable(true,  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            immersionBar.fitsSystemWindows(true);
            immersionBar.init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the bar state bound to this activity before it leaves the manager's stack.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.destroy();

        // 从所属Stack的堆栈中移除该Activity
        this.manager.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showErr() {

    }

    @Override
    public void showLoading() {

    }

    public void showToast(String str) {

    }
}
