/*
 * Keeps the open activities in a stack so that exitApp() can finish all of them, most recently
 * added first.
 */
package com.talrato.illustration.common.baseview;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity堆栈管理：BKBaseFragmentActivity创建时加入，销毁时移除，exitApp()关闭全部。
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有Activity，退出应用
     */
    public void exitApp() {
        while (!activityStack.isEmpty()) {
            // pop() removes the activity before finish(), so a later removeActivity for it finds
            // nothing and changes nothing.
            activityStack.pop().finish();
        }
    }
}
