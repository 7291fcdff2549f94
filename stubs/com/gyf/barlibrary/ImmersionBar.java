// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): collects the status-bar settings and applies them to the activity's window on init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColor;
    private float statusBarAlpha;
    private Boolean darkFont;
    private Boolean fitsSystemWindows;
    private Integer keyboardMode;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        return this;
    }

    public ImmersionBar statusBarColor(String statusBarColor) {
        this.statusBarColor = Color.parseColor(statusBarColor);
        return this;
    }

    /** How far the colour is blended towards black, 0 (none) to 1 (black). */
    public ImmersionBar statusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /** The alpha applies where the system can't draw dark icons; every supported level can. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return keyboardEnable(enable, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        this.keyboardMode = enable ? keyboardMode : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Content is laid out under the status bar only when the colour ends up transparent, and
        // nothing is touched when no colour was set; ImmersionBar's init() adds LAYOUT_FULLSCREEN
        // and LAYOUT_STABLE on every call.
        if (statusBarColor != null) {
            int color = statusBarColor;
            if (statusBarAlpha > 0 && color != Color.TRANSPARENT) {
                float keep = 1 - statusBarAlpha;
                color = Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                        (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            if (color == Color.TRANSPARENT) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
        }
        if (darkFont != null) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (keyboardMode != null) {
            window.setSoftInputMode(keyboardMode);
        }
        if (fitsSystemWindows != null) {
            View content = window.findViewById(android.R.id.content);
            if (content != null) {
                content.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

    /** Settings live on the window; nothing is held past the activity. */
    public void destroy() {
    }
}
