/*
 * Tracks the app's activities through one set of Application lifecycle callbacks held in static
 * fields. Created activities are pushed onto a shared stack and removed when they are destroyed. A
 * started counter rises on each start and falls on each stop, so it reads zero when no activity is
 * visible. register() must run before the first activity is created, because activities created
 * earlier never enter the stack.
 */
package com.talrato.illustration.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.Stack;

public class ActivityManager2 {

    /**
     * Started minus stopped activities; it reaches zero when the last visible activity stops, as
     * when the app goes to the background.
     */
    private static int startedCount = 0;

    private static Stack<Activity> activityStack = new Stack<Activity>();

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity,
                                              Bundle savedInstanceState) {
                    activityStack.push(activity);
                    Log.d("FYActivityManager", " add activity : " + activity.getClass().getSimpleName());
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (startedCount == 0) {
                        if ("BKWelcomeActivity".equals(activity.getClass()
                                .getSimpleName())) {
                            // welcome screen as first started activity; nothing is recorded
                        }
                    }
                    startedCount++;
                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    startedCount--;
                    if (startedCount == 0) {
                        if (activity.isFinishing()) {
                            // app exit
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity,
                                                        Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // remove(Object) drops the activity wherever it sits, not only at the top,
                    // because activities can be destroyed out of order.
                    activityStack.remove(activity);
                    Log.d("FYActivityManager", " remove activity : " + activity.getClass().getSimpleName());
                }
            };


    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Returns the live shared stack, so callers see later lifecycle changes, and any change they
     * make affects the tracking.
     */
    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }
}
