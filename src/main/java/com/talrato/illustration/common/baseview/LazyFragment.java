/*
 * Defers a fragment's real content setup until it is visible to the user, showing a placeholder
 * container meanwhile. initContent either calls lazyInit at once or installs a FrameLayout holding
 * onCreateLazyView's view as the root; a later setUserVisibleHint(true) runs lazyInit and
 * onLazyResume, and setRootView or inflateRootView then put the real layout inside that container.
 * isLoaded gates the onLazy callbacks and is reset in onDestroyView, so each new view goes through
 * this again. Page start and end go to MobclickAgent, and pageStarted keeps visibility changes and
 * onStart or onStop from reporting the same event twice.
 */
package com.talrato.illustration.common.baseview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

/**
 * 所谓懒加载就是在打开ViewPager时只加载当前界面程序，当要加载下一个界面时再经过初始化然后显示在当前界面。
 */
public class LazyFragment extends BaseFragment implements BaseView {

    /**
     * 布局是否已被载入
     */
    private boolean isLoaded = false;

    /**
     * 是否开启懒加载，默认开启
     */
    protected boolean lazyLoadEnabled = true;

    /**
     * 当前Fragment对用户不可见状态
     */
    public static final int FRAGMENT_VISIBILITY_FALSE = 0;
    /**
     * 当前Fragment对用户可见状态
     */
    public static final int FRAGMENT_VISIBILITY_TRUE = 1;
    /**
     * 当前Fragment的用户可见性，若未设置用户可见性则为-1
     */
    private int visibility = -1;

    /**
     * 页面开始事件是否已经上报
     */
    private boolean pageStarted = false;

    /**
     * 开启懒加载且布局未加载时作为rootView的容器，之后设置的布局都会放入该容器中
     */
    private FrameLayout lazyContainer;

    /**
     * Kept from initContent so a deferred lazyInit in setUserVisibleHint() receives the same state.
     */
    private Bundle savedState;

    /**
     * 在开启懒加载模式中，布局未加载时创建放入容器中的显示布局（一般是提示或加载动画等），可返回null。
     */
    protected View onCreateLazyView(LayoutInflater inflater, ViewGroup container) {
        // Returning null leaves the placeholder container empty.
        return null;
    }

    @Override
    public void setRootView(View view) {
        // The container has a parent only after onCreateView has returned it, and that view can no
        // longer be swapped, so the new layout replaces the container's children instead. While
        // initContent runs, the root is still null or unattached, so the superclass stores the
        // view directly as the root.
        if (this.lazyLoadEnabled && getRootView() != null && getRootView().getParent() != null) {
            // 容器已经作为rootView显示，需要将布局放到容器中
            this.lazyContainer.removeAllViews();
            this.lazyContainer.addView(view);
        } else {
            super.setRootView(view);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BKBaseFragmentActivity activity = (BKBaseFragmentActivity) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Remembers the last value passed, which initContent prefers over getUserVisibleHint() once set.
        this.visibility = isVisibleToUser ? FRAGMENT_VISIBILITY_TRUE : FRAGMENT_VISIBILITY_FALSE;
        // Deferred init runs at most once per created view, only when visible and a root (the
        // container) exists. onLazyResume is called here because onResume skips it while isLoaded is
        // false.
        if (isVisibleToUser && !this.isLoaded && getRootView() != null) {
            this.isLoaded = true;
            // Uses the state saved in initContent, since this call comes from a hint change long
            // after onCreateView.
            this.lazyInit(this.savedState);
            this.onLazyResume();
        }

        // pageStarted records the last report so onStart and onStop do not send a second start or end.
        if (this.isLoaded && getRootView() != null) {
            if (isVisibleToUser) {
                // 上报页面开始事件
                this.pageStarted = true;
                this.reportPageStart();
            } else {
                // 上报页面结束事件
                this.pageStarted = false;
                this.reportPageEnd();
            }
        }
    }

    @Override
    public void handleAction(int actionId, String msg) {
        // Each BaseView callback here only checks attachment, throwing
        // ActivityNotAttachedException when the fragment has no activity.
        this.checkAttached();
    }

    @Override
    public void hideLoading() {
        this.checkAttached();
    }

    /**
     * 可见或未开启懒加载时直接初始化内容，否则先使用容器作为rootView。<br/>
     * <b>请勿覆写该方法</b>。
     */
    @Override
    @Deprecated
    protected final void initContent(Bundle savedInstanceState) {
        // Stored for the deferred lazyInit call made from setUserVisibleHint().
        super.initContent(savedInstanceState);
        this.savedState = savedInstanceState;

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument can turn lazy loading on or off per instance, keeping the field's
            // current value when the key is absent.
            this.lazyLoadEnabled = bundle.getBoolean("intent_boolean_lazyLoad", this.lazyLoadEnabled);
        }

        boolean isRealVisibilityTrue;
        // -1 means setUserVisibleHint() has not run yet, so getUserVisibleHint() decides. Content initialises now when lazy loading
        // is off, or when visible and not yet loaded. Otherwise the placeholder container becomes
        // the root and lazyInit waits for setUserVisibleHint(true).
        if (this.visibility == -1) {
            // Example: a fragment outside a pager keeps the default hint, true, so it initialises
            // at once; a pager page created off-screen was given false first and gets the
            // container.
            isRealVisibilityTrue = getUserVisibleHint();
        } else {
            isRealVisibilityTrue = this.visibility == FRAGMENT_VISIBILITY_TRUE;
        }
        // 若开启了懒加载且当前用户状态为不可见，使用加载中容器来替换rootView
        if (!this.lazyLoadEnabled || (isRealVisibilityTrue && !this.isLoaded)) {
            this.isLoaded = true;
            this.lazyInit(savedInstanceState);
        } else {
            LayoutInflater inflater = this.layoutInflater;
            if (inflater == null) {
                // Fallback needs appContext, which onActivityCreated() sets.
                inflater = LayoutInflater.from(getAppContext());
            }

            // The container takes the inflater's context so the placeholder and later layouts
            // share its theme.
            this.lazyContainer = new FrameLayout(inflater.getContext());
            // 获取正在加载布局。不一定有
            View loadingView = this.onCreateLazyView(inflater, this.lazyContainer);
            if (loadingView != null) {
                this.lazyContainer.addView(loadingView);
            }

            // The container fills its parent in both dimensions.
            this.lazyContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Calls the superclass directly so the container becomes the root rather than being
            // placed inside itself.
            super.setRootView(this.lazyContainer);
        }
    }

    @Override
    public void inflateRootView(int layoutResId) {
        // Same container test as setRootView; the layout is inflated with the container as parent
        // only for its layout params, then added by hand.
        if (this.lazyLoadEnabled && getRootView() != null && getRootView().getParent() != null) {
            this.lazyContainer.removeAllViews();
            View view = this.layoutInflater.inflate(layoutResId, this.lazyContainer, false);
            this.lazyContainer.addView(view);
        } else {
            super.inflateRootView(layoutResId);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public void showLoading() {
        checkAttached();
    }

    /**
     * 若{@link #lazyLoadEnabled}为true的时候，只有在用户可见时才会回调本方法。
     *
     * @param savedInstanceState onCreate传过来的参数
     */
    protected void lazyInit(Bundle savedInstanceState) {
    }

    /**
     * 布局销毁时回调，仅在内容已初始化后调用。
     */
    protected void onLazyDestroyView() {
    }

    /**
     * 上报页面开始。
     */
    protected void reportPageStart() {
        // Five home-page class names are excluded from reporting; every other subclass reports
        // under its simple class name, so a class named HomePageFragment sends no start event.
        if (!"HomePageFragment".equals(getClass().getSimpleName())
                && !"HomePageFollowFragment".equals(getClass().getSimpleName())
                && !"HomePageChildFragment".equals(getClass().getSimpleName())
                && !"HomePageChildTagFragment".equals(getClass().getSimpleName())
                && !"HomeEntranceFragment".equals(getClass().getSimpleName())) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
    }

    /**
     * 上报页面结束。
     */
    protected void reportPageEnd() {
        // Uses the same exclusion list as reportPageStart so starts and ends stay paired for each
        // page name.
        if (!"HomePageFragment".equals(getClass().getSimpleName())
                && !"HomePageFollowFragment".equals(getClass().getSimpleName())
                && !"HomePageChildFragment".equals(getClass().getSimpleName())
                && !"HomePageChildTagFragment".equals(getClass().getSimpleName())
                && !"HomeEntranceFragment".equals(getClass().getSimpleName())) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }

    /**
     * Final so subclasses clean up through onLazyDestroyView, which runs only if content was
     * initialised.
     */
    @Override
    @Deprecated
    public final void onDestroyView() {
        super.onDestroyView();

        // 仅在初始化好了之后回调
        if (this.isLoaded) {
            this.onLazyDestroyView();
        }

        // 布局销毁，下次载入时需要在载入布局
        this.isLoaded = false;
    }

    @Override
    @Deprecated
    public final void onPause() {
        super.onPause();

        // 仅在初始化好了之后回调
        if (this.isLoaded) {
            this.onLazyPause();
        }
    }

    @Override
    @Deprecated
    public final void onResume() {
        super.onResume();

        // 仅在初始化好了之后回调
        if (this.isLoaded) {
            // Before lazy initialisation this call is skipped; setUserVisibleHint makes it once
            // loading happens.
            this.onLazyResume();
        }
    }

    /**
     * 若Fragment用户可见且页面开始事件未上报，上报页面开始事件。
     */
    @Override
    @Deprecated
    public final void onStart() {
        super.onStart();
        // 仅在初始化好了之后回调
        if (this.isLoaded && !this.pageStarted && getUserVisibleHint()) {
            this.pageStarted = true;
            this.reportPageStart();
        }
    }

    /**
     * 若Fragment用户可见且页面开始事件已上报，上报页面结束事件。
     */
    @Override
    @Deprecated
    public final void onStop() {
        super.onStop();
        // 仅在初始化好了之后回调
        if (this.isLoaded && this.pageStarted && getUserVisibleHint()) {
            // 上报页面结束事件
            this.pageStarted = false;
            this.reportPageEnd();
        }
    }

    /**
     * 在{@link #onPause()}中回调，仅在内容已初始化后调用。
     */
    protected void onLazyPause() {
    }

    /**
     * 在{@link #onResume()}中或懒加载初始化后回调，仅在内容已初始化后调用。
     */
    protected void onLazyResume() {
    }

    private void checkAttached() {
        // getActivity() returns null once the fragment is detached, so calls arriving after that
        // throw instead of touching a missing host.
        if (getActivity() == null) {
            throw new ActivityNotAttachedException();
        }
    }

    /**
     * Fragment未绑定宿主Activity时的异常。
     */
    public static class ActivityNotAttachedException extends RuntimeException {
        public ActivityNotAttachedException() {
            super("fragment 不在宿主activity");
        }
    }

}
