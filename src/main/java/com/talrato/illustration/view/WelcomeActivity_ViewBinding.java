/*
 * Wires WelcomeActivity's ad image and counter button. The constructor finds both views by id,
 * casts them into the activity's fields and routes their clicks to onViewClicked. unbind clears
 * the fields and listeners.
 */
package com.talrato.illustration.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrato.illustration.R;
import com.talrato.illustration.common.splash.AdCounterButton;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    private View adView;
    private View counterView;

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mIv_ad, "field 'mIvAd' and method 'onViewClicked'");
        target.mIvAd = Utils.castView(view, R.id.mIv_ad, "field 'mIvAd'", ImageView.class);
        adView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first is
        // handled, so one tap cannot navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBt_counter, "field 'mBtCounter' and method 'onViewClicked'");
        target.mBtCounter = Utils.castView(view, R.id.mBt_counter, "field 'mBtCounter'", AdCounterButton.class);
        counterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAd = null;
        target.mBtCounter = null;

        adView.setOnClickListener(null);
        adView = null;
        counterView.setOnClickListener(null);
        counterView = null;
    }
}
