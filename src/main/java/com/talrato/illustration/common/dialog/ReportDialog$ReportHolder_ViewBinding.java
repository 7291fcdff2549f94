/*
 * Butter Knife binding for ReportDialog.ReportHolder. It fills the holder's item and reportDesc
 * views from an inflated report row and sets them back to null on unbind.
 */
package com.talrato.illustration.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class ReportDialog$ReportHolder_ViewBinding implements Unbinder {
  private ReportDialog.ReportHolder target;

  public ReportDialog$ReportHolder_ViewBinding(ReportDialog.ReportHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.item = Utils.findRequiredViewAsType(source, R.id.report_item, "field 'item'", LinearLayout.class);
    target.reportDesc = Utils.findRequiredViewAsType(source, R.id.report_item_desc, "field 'reportDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportDialog.ReportHolder target = this.target;
    // Because target is cleared below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.reportDesc = null;
  }
}
