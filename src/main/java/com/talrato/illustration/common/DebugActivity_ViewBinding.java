/*
 * ButterKnife binding for DebugActivity: the constructor looks up each view by id and assigns it
 * to the matching field, and unbind nulls those fields again.
 */
package com.talrato.illustration.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type; the quoted field name appears
    // in that error.
    target.mDebugAPi = Utils.findRequiredViewAsType(source, R.id.debug_api, "field 'mDebugAPi'", Button.class);
    target.mReleaseApi = Utils.findRequiredViewAsType(source, R.id.release_api, "field 'mReleaseApi'", Button.class);
    target.mChangeHttp = Utils.findRequiredViewAsType(source, R.id.change_http, "field 'mChangeHttp'", Button.class);
    target.mVersionTime = Utils.findRequiredViewAsType(source, R.id.tv_version_time, "field 'mVersionTime'", TextView.class);
    target.mVersionChannel = Utils.findRequiredViewAsType(source, R.id.tv_version_channel, "field 'mVersionChannel'", TextView.class);
    target.mVersionUid = Utils.findRequiredViewAsType(source, R.id.tv_version_uid, "field 'mVersionUid'", TextView.class);
    target.mImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'mImei'", TextView.class);
    target.mOaid = Utils.findRequiredViewAsType(source, R.id.tv_oaid, "field 'mOaid'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second call is rejected even if
    // the first one stops partway.
    this.target = null;

    target.mDebugAPi = null;
    target.mReleaseApi = null;
    target.mChangeHttp = null;
    target.mVersionTime = null;
    target.mVersionChannel = null;
    target.mVersionUid = null;
    target.mImei = null;
    target.mOaid = null;
  }
}
