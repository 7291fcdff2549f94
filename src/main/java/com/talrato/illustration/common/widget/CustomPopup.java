/*
 * A popup set up only through its Builder, since the constructor is private. The builder's setters
 * write straight onto one popup, so build returns that same instance each time. Dimming is applied
 * in showAsDropDown(View) and undone by an internal dismiss listener, which then calls the
 * listener the caller gave.
 */
package com.talrato.illustration.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through its Builder; with dimBackground on, the activity behind it is
 * dimmed by dimAmount while it shows.
 */
public class CustomPopup extends PopupWindow {

    /**
     * Dimming works only when this is an Activity; otherwise setWindowAlpha does nothing.
     */
    private final Context context;
    private boolean dimBackground;
    private float dimAmount;
    private OnDismissListener dismissListener;

    private CustomPopup(Context context) {
        super(context);
        this.context = context;
        // With a background set, taps outside the popup and the back key can dismiss it on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registered once, here; the builder keeps the caller's listener in a field instead.
        // Calling setOnDismissListener on the popup directly would replace this listener, and the
        // window would then stay dimmed.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, even with dimming off, so the alpha always ends at 1.
                setWindowAlpha(1f);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Only this overload dims; the other show methods leave the window as it is.
        if (dimBackground) {
            // Example: dimAmount 0.4 gives a window alpha of 0.6. dimAmount defaults to 0, so
            // turning dimming on without an amount changes nothing.
            setWindowAlpha(1f - dimAmount);
        }
    }

    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            // The params must be written back with setAttributes; changing the object alone does
            // not take effect.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final CustomPopup popup;

        public Builder(Context context) {
            popup = new CustomPopup(context);
        }

        public Builder setSize(int width, int height) {
            popup.setWidth(width);
            popup.setHeight(height);
            return this;
        }

        public Builder setContentView(View contentView) {
            popup.setContentView(contentView);
            return this;
        }

        public Builder setDimBackground(boolean dimBackground) {
            popup.dimBackground = dimBackground;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            popup.dimAmount = dimAmount;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            popup.setFocusable(focusable);
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            popup.setOutsideTouchable(outsideTouchable);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            popup.dismissListener = listener;
            return this;
        }

        public CustomPopup build() {
            return popup;
        }
    }
}
