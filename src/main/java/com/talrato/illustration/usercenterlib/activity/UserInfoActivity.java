/*
 * Shows and edits the current user's profile. initView binds the views, wires one shared click
 * listener, attaches a ProfileEditPresenter and fills the labels from the UserInfoBean that
 * UserManager returns. Gender and city are picked in dialogs and sent to the server straight away.
 * Nickname and bio are edited in other activities; their results only update the local bean and
 * labels until Save sends the whole bean. The presenter answers through onInfoUpdated or
 * handleAction, and it is detached in onDestroy.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.presenter.ProfileEditPresenter;
import com.talrato.illustration.usercenterlib.view.InfoUpdateView;
import com.talrato.illustration.usercenterlib.dialog.CitySelectDialog;
import com.talrato.illustration.usercenterlib.dialog.GenderSelectDialog;

public class UserInfoActivity extends BKBaseFragmentActivity implements InfoUpdateView {

  ImageView mBack;
  TextView mTitle;
  RelativeLayout mNicknameContainer;
  TextView mNickname;
  RelativeLayout mBioContainer;
  TextView mBio;
  RelativeLayout mGenderContainer;
  TextView mGender;
  RelativeLayout mCityContainer;
  TextView mCity;
  Button mSave;

  /**
   * This is null when UserManager has no user. In that case edits change only the labels and are
   * never sent.
   */
  private UserInfoBean userInfo;
  private ProfileEditPresenter presenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_userinfo;
  }

  @Override
  protected View getLayoutView() {
    return null;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);
    mBack.setOnClickListener(clickListener);
    mNicknameContainer.setOnClickListener(clickListener);
    mCityContainer.setOnClickListener(clickListener);
    mGenderContainer.setOnClickListener(clickListener);
    mBioContainer.setOnClickListener(clickListener);
    mSave.setOnClickListener(clickListener);
    mTitle.setText("个人信息");

    presenter = new ProfileEditPresenter();
    // The presenter is attached before loadUserInfo and before any click can happen, so its
    // callbacks can reach this view.
    presenter.attachView(this);

    loadUserInfo();
  }

  /**
   * The listener dispatches on the clicked view's id. Each branch matches one of the views
   * registered in initView.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.common_back) {
        finish();
      } else if (id == R.id.userinfo_nickname_rl) {
        Intent nickIntent = new Intent(UserInfoActivity.this, ChangeNickOrBioActivity.class);
        nickIntent.putExtra("type", 1);
        // Passes null when no user is loaded. Request code 1 is used here and request code 2 for
        // bio.
        nickIntent.putExtra("nickname", userInfo == null ? null : userInfo.getNickname());
        startActivityForResult(nickIntent, 1);
      } else if (id == R.id.userinfo_gender_rl) {
        new GenderSelectDialog(UserInfoActivity.this, new GenderSelectDialog.GenderSelectCallback() {
          @Override
          public void onGenderSelected(String gender) {
            mGender.setText(gender);
            if (userInfo != null) {
              userInfo.setSex(gender);
              // The gender change is sent at once with the whole bean, so it also carries any
              // nickname or bio change that was made but not yet saved.
              presenter.updateUserInfo(userInfo, "/api/users/modifyUserInfo");
            }
          }
        }).show();
      } else if (id == R.id.userinfo_city_rl) {
        new CitySelectDialog(UserInfoActivity.this, new CitySelectDialog.CitySelectCallback() {
          @Override
          public void onCitySelected(String city) {
            mCity.setText(city);
            if (userInfo != null) {
              userInfo.setArea(city);
              presenter.updateUserInfo(userInfo, "/api/users/modifyUserInfo");
            }
          }
        }).show();
      } else if (id == R.id.userinfo_bio_rl) {
        Intent bioIntent = new Intent(UserInfoActivity.this, ChangeBioActivity.class);
        bioIntent.putExtra("type", 2);
        bioIntent.putExtra("bio", userInfo == null ? null : userInfo.getBio());
        startActivityForResult(bioIntent, 2);
      } else if (id == R.id.userinfo_save) {
        if (userInfo != null) {
          presenter.updateUserInfo(userInfo, "/api/users/modifyUserInfo");
        }
      }
    }
  };

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The field to update is chosen by resultCode. The editor activity must finish with code 1 for
    // nickname or code 2 for bio, and put the new text in the content extra. Missing or empty text
    // leaves both the label and the bean unchanged.
    if (data == null) return;
    String changed = data.getStringExtra("content");
    if (TextUtils.isEmpty(changed)) return;

    if (resultCode == 1) {
      mNickname.setText(changed);
      if (userInfo != null) {
        userInfo.setNickname(changed);
      }
    } else if (resultCode == 2) {
      mBio.setText(changed);
      if (userInfo != null) {
        userInfo.setBio(changed);
      }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.detachView();
    }
  }

  @Override public void onInfoUpdated() {
    CommonUtils.showToast("修改成功", false);
  }

  /**
   * Any reported error shows its message and then closes the screen.
   */
  @Override public void handleAction(int errorCode, String msg) {
    super.handleAction(errorCode, msg);
    CommonUtils.showToast(msg, false);
    finish();
  }

  private void loadUserInfo() {
    userInfo = UserManager.getInstance().getUserInfo();
    if (userInfo == null) return;
    mNickname.setText(userInfo.getNickname());
    String bio = userInfo.getBio();
    mBio.setText(TextUtils.isEmpty(bio) ? "暂无描述" : bio);
    String gender = userInfo.getSex();
    // Only F and M map to gender labels. Any other non-empty value shows the unset text, and an
    // empty value leaves the label's text from the layout.
    if (!TextUtils.isEmpty(gender)) {
      if (gender.equals("F")) {
        mGender.setText("女");
      } else if (gender.equals("M")) {
        mGender.setText("男");
      } else {
        mGender.setText("未设置");
      }
    }
    String area = userInfo.getArea();
    mCity.setText(TextUtils.isEmpty(area) ? "未知" : area);
  }
}
