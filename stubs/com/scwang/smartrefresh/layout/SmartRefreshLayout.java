// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): holds content, header and footer; a pull at either end refreshes or loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int defaultTrigger;
    private View content;
    private RefreshInternal header;
    private RefreshInternal footer;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;
    private float downY;
    private int spinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /** Children added in code rather than inflated are sorted out once the layout is shown. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content == null) {
            findChildren();
        }
    }

    /** A RefreshInternal child before the content is the header, one after it the footer. */
    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshInternal) {
                if (content == null && header == null) {
                    header = (RefreshInternal) child;
                } else if (footer == null) {
                    footer = (RefreshInternal) child;
                }
            } else if (content == null) {
                content = child;
            }
        }
        RefreshKernel kernel = new RefreshKernel() {
            @Override
            public RefreshLayout getRefreshLayout() {
                return SmartRefreshLayout.this;
            }

            @Override
            public RefreshKernel setState(RefreshState newState) {
                notifyState(newState);
                return this;
            }
        };
        // If no header or footer child was found, that end stays null and shows nothing while
        // pulled, whereas the library supplies a default header and footer of its own.
        if (header != null) {
            header.onInitialized(kernel, defaultTrigger, defaultTrigger * 2);
        }
        if (footer != null) {
            footer.onInitialized(kernel, defaultTrigger, defaultTrigger * 2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
        setMeasuredDimension(width, height);
    }

    /** The header sits above the top edge and the footer below the bottom; the spinner moves all three. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Header and footer are always placed as if their spinner style were Translate, and the
        // style they report is never read, whereas the library lays out Scale, FixedBehind and
        // FixedFront headers and footers differently.
        int bottom = b - t - getPaddingBottom();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop() + spinner,
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + spinner + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            view.layout(0, spinner - view.getMeasuredHeight(), view.getMeasuredWidth(), spinner);
        }
        if (footer != null) {
            View view = footer.getView();
            view.layout(0, bottom + spinner, view.getMeasuredWidth(), bottom + spinner + view.getMeasuredHeight());
        }
    }

    private int triggerHeight(RefreshInternal internal) {
        return internal != null && internal.getView().getMeasuredHeight() > 0 ? internal.getView().getMeasuredHeight() : defaultTrigger;
    }

    private boolean canPullDown() {
        return enableRefresh && state == RefreshState.None && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return enableLoadMore && state == RefreshState.None && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pull moves at half the finger's travel and stops hard at twice the trigger
                // height, a plain rule in place of the library's progressive drag damping.
                float dy = (ev.getY() - downY) / 2;
                if (dy > 0 && (state.isDragging || canPullDown()) && !state.isFooter) {
                    int trigger = triggerHeight(header);
                    moveSpinner((int) Math.min(dy, trigger * 2), header, trigger);
                    notifyState(dy >= trigger ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (dy < 0 && (state.isDragging || canPullUp()) && !state.isHeader) {
                    int trigger = triggerHeight(footer);
                    moveSpinner((int) Math.max(dy, -trigger * 2), footer, trigger);
                    notifyState(-dy >= trigger ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (state.isDragging) {
                    notifyState(state.isHeader ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
                    reset();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The spinner jumps straight to the offset, and no multi-purpose listener hears the header or
     * footer move, unlike the library, which reports each move to onHeaderMoving or
     * onFooterMoving.
     */
    private void moveSpinner(int offset, RefreshInternal internal, int trigger) {
        spinner = offset;
        if (internal != null) {
            internal.onMoving(state.isDragging, Math.abs(offset) / (float) trigger, Math.abs(offset), trigger, trigger * 2);
        }
        requestLayout();
    }

    private void notifyState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
        if (multiListener != null) {
            multiListener.onStateChanged(this, oldState, newState);
        }
    }

    private void startRefresh() {
        int trigger = triggerHeight(header);
        notifyState(RefreshState.RefreshReleased);
        moveSpinner(trigger, header, trigger);
        if (header != null) {
            header.onReleased(this, trigger, trigger * 2);
            header.onStartAnimator(this, trigger, trigger * 2);
        }
        notifyState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiListener != null) {
            multiListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int trigger = triggerHeight(footer);
        notifyState(RefreshState.LoadReleased);
        moveSpinner(-trigger, footer, trigger);
        if (footer != null) {
            footer.onReleased(this, trigger, trigger * 2);
            footer.onStartAnimator(this, trigger, trigger * 2);
        }
        notifyState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiListener != null) {
            multiListener.onLoadMore(this);
        }
    }

    /**
     * The content snaps back at once, where the library animates the rebound.
     */
    private void reset() {
        spinner = 0;
        requestLayout();
        notifyState(RefreshState.None);
    }

    /** The finished state stays for as long as the header or footer asks, then the layout closes. */
    private void finish(RefreshState finishState, RefreshInternal internal) {
        notifyState(finishState);
        int delay = internal != null ? internal.onFinish(this, true) : 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == finishState) {
                    reset();
                }
            }
        }, delay);
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }

    /** Opens the header and calls the refresh listener on the main thread's next turn. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        // The header jumps straight to its trigger height without the library's opening animation.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            finish(RefreshState.RefreshFinish, header);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            finish(RefreshState.LoadFinish, footer);
        }
        return this;
    }
}
