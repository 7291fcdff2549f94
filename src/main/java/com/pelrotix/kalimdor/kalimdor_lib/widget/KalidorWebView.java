/*
 * Hosts a stack of KalidorPageView children in a FrameLayout, starting with one page view bound to
 * a NavigationStack whose BackHandler is a PageBackHandler. When the stack asks to pop,
 * PageBackHandler refuses while the view is locked or mid-transition; otherwise it posts a
 * ChildSlideRunnable that slides the current page off to the right. SlideEndListener then removes
 * the children above the target index, makes the child at that index the current page, rebinds the
 * router and signals page entry. The shared transitioning flag stops a second pop from starting
 * until the slide ends.
 */
package com.pelrotix.kalimdor.kalimdor_lib.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.pelrotix.kalimdor.kalimdor_lib.NavigationStack;
import com.pelrotix.kalimdor.kalimdor_lib.callbacks.BackHandler;
import com.pelrotix.kalimdor.kalimdor_lib.callbacks.LifecycleListener;

/**
 * 优化webview 嵌套多层级问题
 */

public class KalidorWebView extends FrameLayout implements KalidorPageView.PageViewCallback {

    NavigationStack router;
    KalidorPageView pageView;
    OnBackListener backCallback;
    /**
     * Checked first in canPopTo; while it is true, every pop request is refused.
     */
    boolean locked = false;
    /**
     * True from the moment a pop is accepted until the slide animation ends. canPopTo refuses pops
     * while it is set.
     */
    boolean transitioning = false;


    public KalidorWebView(Context context) {
        super(context);
        setup(context);
    }

    public KalidorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }


    /**
     * The router gets its back handler before the page view exists. The page view then receives
     * the router for its back button and this view as its close callback.
     */
    private void setup(Context context) {
        router = new NavigationStack(createRouterCallback());
        pageView = new KalidorPageView(getContext());
        addView(pageView);
        this.pageView.setRouterManage(router);
        this.pageView.setPageViewCallback(this);
    }

    private BackHandler createRouterCallback() {
        return new PageBackHandler(this);
    }

    @Override
    public void onClose() {
        // A close from the page view is forwarded to the OnBackListener, if one is set.
        if(backCallback != null){
            backCallback.onBack();
        }
    }

    public void loadHtml(String newUrl) {
        pageView.loadHtml(newUrl);
    }

    public void loadUrl(String url) {
        pageView.loadUrl(url);
    }

    /**
     * With more than one child, back asks the router to pop to index 1 and reports false. With a
     * single page it uses the page's web history and returns true only when there was nothing to
     * go back to.
     */
    public boolean handleBack() {
        if (getChildCount() > 1) {
            router.popTo(1);
            return false;
        }
        return pageView.handleBack() ? true : false;
    }

    public KalidorPageView getPageView() {
        return pageView;
    }

    public LifecycleListener getLifecycleListener() {
        return pageView.getLifecycleListener();
    }

    public void setOnBackListener(OnBackListener callback) {
        backCallback = callback;
    }

    public interface OnBackListener {
        void onBack();
    }

    class ChildSlideRunnable implements Runnable {
        private final int index;
        private final PageBackHandler handler;

        ChildSlideRunnable(PageBackHandler handler, int index) {
            this.handler = handler;
            this.index = index;
        }

        @Override
        public void run() {
            // Runs on the UI thread through post. It animates the current page's translationX from
            // 0 to the container width over 300 ms, sliding it fully off to the right.
            handler.webView.transitioning = true;
           ObjectAnimator animator = ObjectAnimator.ofFloat(handler.webView.pageView, "translationX", 0F, handler.webView.getWidth());
            animator.setDuration(300);
            animator.start();
            // The end listener is attached after start. It still receives the end event because
            // the 300 ms animation finishes on a later frame.
            animator.addListener(new SlideEndListener(this));
        }
    }

    class SlideEndListener implements Animator.AnimatorListener {


        private final ChildSlideRunnable runnable;

        SlideEndListener(ChildSlideRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Keeps children 0 through index and removes the rest. For example, with 3 children
            // and index 1, removal starts at position 2 with count 3 - 1 - 1 = 1, leaving the
            // child at 1 on top.
            runnable.handler.webView.removeViewsInLayout(runnable.index + 1, runnable.handler.webView.getChildCount() - runnable.index - 1);
            Log.d(SlideEndListener.class.getName(), runnable.handler.webView.getChildCount() + "step" + runnable.index);
            // The child at index is cast to KalidorPageView and becomes the current page. It is
            // given the router again, its bridge is told the page was entered, and then
            // transitioning is cleared so the next pop can run.
            runnable.handler.webView.pageView = (KalidorPageView) runnable.handler.webView.getChildAt(runnable.index);
            runnable.handler.webView.pageView.setRouterManage(runnable.handler.webView.router);
            runnable.handler.webView.pageView.getLifecycleListener().onPageEnter();
            runnable.handler.webView.transitioning = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    class PageBackHandler implements BackHandler {
        private final KalidorWebView webView;

        PageBackHandler(KalidorWebView view) {
            webView = view;
        }

        @Override
        public boolean canPopTo(int index) {
            // A locked or transitioning view returns false with no side effects.
            if (webView.locked) {
                return false;
            }
            if (webView.transitioning) {
                return false;
            }
            // With a single page the OnBackListener is notified, but the slide is still posted
            // below.
            if (webView.getChildCount() == 1) {
                if (webView.backCallback != null) {
                    webView.backCallback.onBack();
                }
            }
            // Set before posting, so a second canPopTo that arrives before the runnable runs is
            // refused. Returning true tells the router the pop was accepted.
            webView.transitioning = true;
            webView.post(new ChildSlideRunnable(this, index));
            return true;
        }
    }


}
