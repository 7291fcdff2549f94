/*
 * Binds AccountManageActivity's seven view fields to a view tree and releases them. The
 * constructor looks up each field's view by resource id, checked against the field's type. unbind
 * drops the target reference first, then sets every field to null, and throws if it is called a
 * second time.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or belongs to a view of another type. The bound
    // layout must therefore hold all seven ids, including the two check boxes that
    // AccountManageActivity tells apart by id in checkedListener.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.account_manage_bind_phone_tv, "field 'mPhoneNum'", TextView.class);
    target.mQQCheckBox = Utils.findRequiredViewAsType(source, R.id.account_manage_qq_bind_checkbox, "field 'mQQCheckBox'", CheckBox.class);
    target.mWXCheckBox = Utils.findRequiredViewAsType(source, R.id.account_manage_wechat_bind_checkbox, "field 'mWXCheckBox'", CheckBox.class);
    target.mBindPhone = Utils.findRequiredViewAsType(source, R.id.account_manage_bind_phone_btn, "field 'mBindPhone'", RelativeLayout.class);
    target.mCancellation = Utils.findRequiredViewAsType(source, R.id.cancellation_tv, "field 'mCancellation'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPhoneNum = null;
    target.mQQCheckBox = null;
    target.mWXCheckBox = null;
    target.mBindPhone = null;
    target.mCancellation = null;
  }
}
