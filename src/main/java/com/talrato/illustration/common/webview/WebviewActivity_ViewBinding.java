/*
 * A ButterKnife binding that finds the activity's back button, title and share button in the
 * source view and assigns them to its fields. It sends both buttons' clicks through
 * DebouncingOnClickListener to onViewClicked. unbind clears these references and listeners and may
 * run only once; a second call throws IllegalStateException.
 */
package com.talrato.illustration.common.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View backView;

  private View shareView;

  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the view is absent, so a layout lacking common_back
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.common_back, "field 'mBack'", ImageView.class);
    // Kept so unbind can remove this listener later.
    backView = view;
    // The debouncing listener drops further clicks that arrive before the next frame, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.iv_right_share, "field 'mShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // Nulling target first makes any later unbind call land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mShare = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
