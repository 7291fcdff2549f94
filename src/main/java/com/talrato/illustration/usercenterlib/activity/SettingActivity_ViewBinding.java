/*
 * Looks up each view of the settings screen by resource id inside a root view, stores it in the
 * matching field of SettingActivity, and clears those same fields on unbind. The constructor does
 * every lookup at once, so each listed id must exist in the inflated layout with a compatible
 * class. unbind may run only once, after construction. The constructor and unbind list the fields
 * in the same order, so a field added to one must also be added to the other.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.usercenterlib.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set in the constructor and nulled by unbind, which
   * treats null as the sign that the bindings were already released.
   */
  private SettingActivity target;

  /**
   * Each lookup searches source by id. A missing id, or a view of another class, makes the lookup
   * fail with a message naming the field, so the activity is never left with a silently unbound
   * field.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.setting_account, "field 'mAccount'", RelativeLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.setting_user_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.setting_nickname, "field 'mNickname'", TextView.class);
    target.mAccountSafe = Utils.findRequiredViewAsType(source, R.id.setting_safe, "field 'mAccountSafe'", RelativeLayout.class);
    target.mBlackManage = Utils.findRequiredViewAsType(source, R.id.setting_black_managent, "field 'mBlackManage'", RelativeLayout.class);
    target.mPicManage = Utils.findRequiredViewAsType(source, R.id.setting_pic_managent, "field 'mPicManage'", RelativeLayout.class);
    target.mVideoManage = Utils.findRequiredViewAsType(source, R.id.setting_video_managent, "field 'mVideoManage'", RelativeLayout.class);
    target.mNoticeManage = Utils.findRequiredViewAsType(source, R.id.setting_notice_managent, "field 'mNoticeManage'", RelativeLayout.class);
    // The language switch is bound as a CheckBox, so the view behind this id must be a CheckBox or
    // a subclass of it.
    target.mLanguage = Utils.findRequiredViewAsType(source, R.id.cb_change_language, "field 'mLanguage'", CheckBox.class);
    target.mPermission = Utils.findRequiredViewAsType(source, R.id.setting_permission, "field 'mPermission'", RelativeLayout.class);
    target.mPrivacy = Utils.findRequiredViewAsType(source, R.id.setting_privacy, "field 'mPrivacy'", RelativeLayout.class);
    target.mContatcService = Utils.findRequiredViewAsType(source, R.id.setting_contact_service, "field 'mContatcService'", RelativeLayout.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.setting_about, "field 'mAbout'", RelativeLayout.class);
    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.setting_update, "field 'mUpdate'", RelativeLayout.class);
    target.mClearCache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'mClearCache'", RelativeLayout.class);
    // The cache size label and the update description label are bound as plain TextViews, separate
    // from the clickable rows mClearCache and mUpdate.
    target.mCache = Utils.findRequiredViewAsType(source, R.id.setting_catch_tv, "field 'mCache'", TextView.class);
    target.mUpdateDesc = Utils.findRequiredViewAsType(source, R.id.setting_update_tv, "field 'mUpdateDesc'", TextView.class);
    target.mSlientUpdate = Utils.findRequiredViewAsType(source, R.id.setting_auto_update_silent_checkbox, "field 'mSlientUpdate'", CheckBox.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.space_point_tv, "field 'mPointTv'", TextView.class);
    target.mExitLogin = Utils.findRequiredViewAsType(source, R.id.setting_exit_login, "field 'mExitLogin'", RelativeLayout.class);
    // The two dividers use the untyped lookup, so any View class will do; only the presence of the
    // id is required.
    target.mDivider1 = Utils.findRequiredView(source, R.id.setting_divider_1, "field 'mDivider1'");
    target.mDivider2 = Utils.findRequiredView(source, R.id.setting_divider_2, "field 'mDivider2'");
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means this binding object no longer keeps the activity
    // alive, and it arms the check above for later calls.
    this.target = null;

    // Nulling every bound field releases the view hierarchy from the activity. Code that touches
    // these fields after unbind will see null.
    target.mTitle = null;
    target.mBack = null;
    target.mAccount = null;
    target.mAvatar = null;
    target.mNickname = null;
    target.mAccountSafe = null;
    target.mBlackManage = null;
    target.mPicManage = null;
    target.mVideoManage = null;
    target.mNoticeManage = null;
    target.mLanguage = null;
    target.mPermission = null;
    target.mPrivacy = null;
    target.mContatcService = null;
    target.mAbout = null;
    target.mUpdate = null;
    target.mClearCache = null;
    target.mCache = null;
    target.mUpdateDesc = null;
    target.mSlientUpdate = null;
    target.mPointTv = null;
    target.mExitLogin = null;
    target.mDivider1 = null;
    target.mDivider2 = null;
  }
}
