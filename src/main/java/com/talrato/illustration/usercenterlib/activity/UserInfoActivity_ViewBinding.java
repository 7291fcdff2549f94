/*
 * Binds the profile screen's back button, title, the four editable rows with their value labels,
 * and the save button to UserInfoActivity's package-visible fields by id, and clears them in
 * unbind. Every id must be present with a compatible class when the constructor runs, or binding
 * fails with an error naming the field.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    // Each row container and its value label have separate ids. The activity attaches click
    // listeners to the containers and writes text into the labels.
    target.mNicknameContainer = Utils.findRequiredViewAsType(source, R.id.userinfo_nickname_rl, "field 'mNicknameContainer'", RelativeLayout.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.userinfo_nickname, "field 'mNickname'", TextView.class);
    target.mBioContainer = Utils.findRequiredViewAsType(source, R.id.userinfo_bio_rl, "field 'mBioContainer'", RelativeLayout.class);
    target.mBio = Utils.findRequiredViewAsType(source, R.id.userinfo_bio, "field 'mBio'", TextView.class);
    target.mGenderContainer = Utils.findRequiredViewAsType(source, R.id.userinfo_gender_rl, "field 'mGenderContainer'", RelativeLayout.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.userinfo_gender, "field 'mGender'", TextView.class);
    target.mCityContainer = Utils.findRequiredViewAsType(source, R.id.userinfo_city_rl, "field 'mCityContainer'", RelativeLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.userinfo_city, "field 'mCity'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.userinfo_save, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // unbind works only once: a null target marks the bindings as released, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mNicknameContainer = null;
    target.mNickname = null;
    target.mBioContainer = null;
    target.mBio = null;
    target.mGenderContainer = null;
    target.mGender = null;
    target.mCityContainer = null;
    target.mCity = null;
    // After this the activity's click handling and result handling would meet null fields, so
    // unbind belongs at teardown.
    target.mSave = null;
  }
}
