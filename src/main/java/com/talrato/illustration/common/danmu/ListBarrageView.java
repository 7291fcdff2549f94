/*
 * Shows comments as a vertical feed anchored to the bottom of the layout. Each call to showNext
 * takes the next comment from the list filled by setData and slides it in from the left after a
 * delay. All visible rows then shift up by one row height plus 20 px. Once the row count reaches
 * maxVisible, the oldest row fades out while shifting and is removed. The chain runs through
 * animator end callbacks, because each slide-in's end calls showNext. When the list runs out or
 * pause is set, showNext recycles the top row instead, and the rows drain one by one.
 */
package com.talrato.illustration.common.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 每条弹幕等距向上移动，超出最大显示数，则第一个弹幕完成出屏动画，消失
 */
public class ListBarrageView extends RelativeLayout {
    private LayoutInflater inflater;

    //先进先出队列
    private List<CommentBean.Comment> comments = new ArrayList<>();
    private List<View> barrageViews = new ArrayList<>();

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Index of the next comment to show. It advances only when an item's slide-in ends.
     */
    private int currentIndex;
    private int duration = 1000;
    /**
     * Measured height of the most recently inflated item. Every shift uses it, which assumes all
     * rows are the same height.
     */
    private int itemHeight;
    /**
     * Once the list holds this many rows after an add, the oldest fades out. So the 4th comment
     * pushes out the 1st, and 3 rows remain once the fade ends.
     */
    private int maxVisible = 4;
    /**
     * These three fields hold only the most recently started animator of each kind, and those are
     * what cancelAnimations cancels.
     */
    private ObjectAnimator inAnimator;
    private ObjectAnimator moveAnimator;
    private AnimatorSet animatorSet;
    private boolean isPause = false;

    public ListBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = LayoutInflater.from(context);
        initLayoutParams();
    }

    private void scrollUp(View view) {
        // Shifts the view up from its current offset by one item height plus a 20 px gap. For
        // example, with height 60, an offset of -80 moves to -160.
        moveAnimator = BarrageAnimations.translationYAnimator(view, view.getTranslationY(), view.getTranslationY() - itemHeight - 20, duration, 0);
        moveAnimator.start();
    }

    /**
     * With isLoop true, the end of this fade starts the next recycle, so the rows drain until none
     * are left.
     */
    private void fadeOutAndRemove(final View view, final boolean isLoop) {
        ObjectAnimator animator1 = BarrageAnimations.fadeAnimator(view, 1.0f, 0.0f, duration, 0);
        ObjectAnimator animator2 = BarrageAnimations.translationYAnimator(view, view.getTranslationY(), view.getTranslationY() - itemHeight - 20, duration, 0);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // The view is removed only at the end so that it stays visible while it fades.
                // Dropping it from barrageViews here keeps index 0 pointing at the new top row.
                removeView(view);
                barrageViews.remove(view);
                if (isLoop && barrageViews.size() > 0) {
                    recycleTopBarrage();
                }
            }
        });

        animatorSet.start();
    }

    private void addBarrage(CommentBean.Comment comment) {
        // Not attached here. The view is added only when its slide-in starts, so nothing shows
        // during the 2000 ms start delay.
        final View barrageView = inflater.inflate(R.layout.item_barrage, this, false);

        ImageView ivImg = (ImageView) barrageView.findViewById(R.id.iv_img);
        TextView textView = (TextView) barrageView.findViewById(R.id.tv_content);

        // If the host activity is finishing or destroyed, the method returns before any animator
        // starts. No end callback then runs, so currentIndex does not advance and the chain stops.
        if (comment.getPertain() != null) {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            ImageLoader.loadAvatar(getContext(), comment.getPertain().getAvatar_url(), ivImg);
        }

        textView.setText(comment.getValue());
        barrageView.setLayoutParams(layoutParams);
        //必须测量，否则getMeasuredHeight(),getMeasuredWidth()方法没效果
        barrageView.measure(0, 0);
        itemHeight = barrageView.getMeasuredHeight();

        // Starts fully off the left edge and ends 30 px in from it, after a 2000 ms delay. For
        // example, a 300 px row slides from -300 to 30.
        inAnimator = BarrageAnimations.translationXAnimator(barrageView, -barrageView.getMeasuredWidth(), 30, duration, 2000);
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                addView(barrageView);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // The new row joins the list before the shift, so it moves up from the bottom slot
                // together with the older rows.
                barrageViews.add(barrageView);
                if (barrageViews.size() < maxVisible) {
                    for (View view : barrageViews) {
                        scrollUp(view);
                    }
                } else {
                    // Passes isLoop false, so only this one row is removed.
                    fadeOutAndRemove(barrageViews.get(0), false);
                    for (int i = 1; i < barrageViews.size(); i++) {
                        final View view = barrageViews.get(i);
                        scrollUp(view);
                    }

                }
                // The next comment starts right away, but its 2000 ms start delay spaces the items
                // apart.
                currentIndex++;
                showNext();
            }
        });
        inAnimator.start();
    }

    /**
     * 第一个弹幕出屏，新的第一个弹幕回到第一条位置
     */
    private void recycleTopBarrage() {
        if (barrageViews.size() > 0) {
            View topView = barrageViews.get(0);
            fadeOutAndRemove(topView, true);

            // Starts at 1 because the top row moves inside its own fade animation.
            for (int i = 1; i < barrageViews.size(); i++) {
                final View view = barrageViews.get(i);
                scrollUp(view);
            }
        }
    }

    private void initLayoutParams() {
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Every row starts in the same bottom slot, and only translationY stacks the rows upward.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.rightMargin = 30;
    }

    public void cancelAnimations() {
        if (inAnimator != null) {
            inAnimator.cancel();
        }
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }

        if (animatorSet != null)
            animatorSet.cancel();
    }

    public void showNext() {
        // Once paused or out of comments, each call removes the top row instead. isPause is never
        // cleared in this class.
        if (currentIndex < comments.size() && !isPause) {
            addBarrage(comments.get(currentIndex));
        } else {
            recycleTopBarrage();
        }
    }

    public void pause() {
        // Takes effect at the next showNext, when rows already on screen begin draining through
        // recycling.
        isPause = true;
    }

    public void setData(List<CommentBean.Comment> data) {
        // Appends to the list without starting display, so showNext has to be called to begin.
        comments.addAll(data);
    }

}
