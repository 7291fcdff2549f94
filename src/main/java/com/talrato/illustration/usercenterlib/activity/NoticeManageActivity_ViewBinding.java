/*
 * Binds the views of a NoticeManageActivity into its fields and clears them again. The constructor
 * looks up six views by id under the given root view. It stores each one in the matching field of
 * the target and keeps the target so that unbind can null those fields later.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

public class NoticeManageActivity_ViewBinding implements Unbinder {
  private NoticeManageActivity target;

  /**
   * Each lookup fails at once if its id is missing under source or has the wrong type. Checkbox
   * fields are paired with ids as written: mLoveCb with account_manage_qq_bind_checkbox,
   * mCommentCb with the weibo id, and mFollowCb with the wechat id.
   */
  public NoticeManageActivity_ViewBinding(NoticeManageActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mLoveCb = Utils.findRequiredViewAsType(source, R.id.account_manage_qq_bind_checkbox, "field 'mLoveCb'", CheckBox.class);
    target.mCommentCb = Utils.findRequiredViewAsType(source, R.id.account_manage_weibo_bind_checkbox, "field 'mCommentCb'", CheckBox.class);
    target.mFollowCb = Utils.findRequiredViewAsType(source, R.id.account_manage_wechat_bind_checkbox, "field 'mFollowCb'", CheckBox.class);
    target.mMessageCb = Utils.findRequiredViewAsType(source, R.id.account_manage_message_checkbox, "field 'mMessageCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NoticeManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mLoveCb = null;
    target.mCommentCb = null;
    target.mFollowCb = null;
    target.mMessageCb = null;
  }
}
