/*
 * Runs the account settings screen. One click listener dispatches on view id to open sub-screens
 * or web pages, toggle translation, clear the cache, check for updates or log out.
 * UserCenterPresenter loads user info and update info and reports back through onUserInfoLoaded,
 * onAllInfoUpdated and handleAction. updateChecking, updateRequested and hasNewVersion are shared
 * by the click handler and these callbacks. Together they decide when an update check may start
 * and whether its result opens the updater.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelrotix.kalimdor.kalimdor_lib.KalimdorWebContainerViewActivity;
import com.bumptech.glide.Glide;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.dialog.CustomTextViewDialog;
import com.talrato.illustration.common.event.Token;
import com.talrato.illustration.common.event.VisibilityHolder;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.bean.UpdateAllInfo;
import com.talrato.illustration.usercenterlib.bean.UpdateInfo;
import com.talrato.illustration.usercenterlib.manager.AppUpdater;
import com.talrato.illustration.usercenterlib.manager.CacheManager;
import com.talrato.illustration.usercenterlib.presenter.UserCenterPresenter;
import com.talrato.illustration.usercenterlib.view.UserInfoView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/usercenter/setting")
public class SettingActivity extends BKBaseFragmentActivity implements UserInfoView {

  CircleImageView mAvatar;
  TextView mNickname;
  RelativeLayout mAccount;
  RelativeLayout mAccountSafe;
  RelativeLayout mBlackManage;
  RelativeLayout mPicManage;
  RelativeLayout mVideoManage;
    RelativeLayout mNoticeManage;
  RelativeLayout mPermission;
  RelativeLayout mPrivacy;
  RelativeLayout mContatcService;
  RelativeLayout mAbout;
  RelativeLayout mUpdate;
  TextView mUpdateDesc;
  RelativeLayout mClearCache;
  TextView mCache;
  CheckBox mSlientUpdate;
  RelativeLayout mExitLogin;
  TextView mPointTv;
  TextView mTitle;
  ImageView mBack;
  View mDivider1;
  View mDivider2;
  CheckBox mLanguage;

  /**
   * Set when an update click starts a check, and cleared by every way a check ends: the early exit
   * in checkUpdate, onAllInfoUpdated and handleAction. It keeps repeated clicks from stacking
   * requests.
   */
  private boolean updateChecking;
  /**
   * Stays false for the automatic check in initView, so that check only updates the version label.
   * Once a user click goes through checkUpdate it is set and never reset.
   */
  private boolean updateRequested = false;
  /**
   * Mirrors the TRANSLATE preference, which is read in initView and written on each toggle.
   */
  public boolean isTranslate = false;
  private UserCenterPresenter presenter;

  /**
   * All rows share this listener. Ids that match no branch do nothing.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {

    @Override
    public void onClick(View view) {
      int i = view.getId();
      Intent intent = null;
      if(i == R.id.common_back){
        finish();
      }else if(i == R.id.setting_account){
        intent = new Intent(getContext(), UserInfoActivity.class);
        getContext().startActivity(intent);
      }else if(i == R.id.setting_safe){
        intent = new Intent(getContext(), AccountManageActivity.class);
        getContext().startActivity(intent);
      }else if(i == R.id.cb_change_language){
          // The checkbox has already toggled when onClick runs, so isChecked gives the new state.
          // That state is stored, and a Token event is posted so subscribers can react.
          if (mLanguage.isChecked()) {
              isTranslate = true;
              AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_TRANSLATE_OPEN", "source", "设置");
          } else {
              isTranslate = false;
              AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_TRANSLATE_CLOSE", "source", "设置");
          }
          PreferenceUtils.put("TRANSLATE", isTranslate);
          Token token = new Token();
          EventBus.getDefault().post(token);
      }else if(i == R.id.setting_black_managent){
        intent = new Intent(getContext(), BlackUserManageActivity.class);
        getContext().startActivity(intent);
      }else if(i == R.id.setting_pic_managent){
        intent = new Intent(getContext(), PicManageActivity.class);
        getContext().startActivity(intent);
      }else if(i == R.id.setting_video_managent){
        intent = new Intent(getContext(), VideoManageActivity.class);
        getContext().startActivity(intent);
      }else if(i == R.id.setting_notice_managent){
          intent = new Intent(getContext(), NoticeManageActivity.class);
          getContext().startActivity(intent);
      }else if(i == R.id.setting_permission){
        intent = new Intent(SettingActivity.this, KalimdorWebContainerViewActivity.class);
        intent.putExtra("url","http://web.example/agreement.html");
        startActivity(intent);
      }else if(i == R.id.setting_privacy){
        intent = new Intent(SettingActivity.this, KalimdorWebContainerViewActivity.class);
        intent.putExtra("url","http://web.example/privacy.html");
        startActivity(intent);
      }else if(i == R.id.setting_contact_service){
        intent = new Intent(SettingActivity.this, KalimdorWebContainerViewActivity.class);
        intent.putExtra("url","https://chat.sobot.com/chat/h5/v2/index.html?sysnum=YOUR_SOBOT_SYSNUM");
        startActivity(intent);
      }else if(i == R.id.setting_about){
        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
      }else if(i == R.id.setting_update){
          // only re-check when a newer version is already known
          if (updateChecking || !hasNewVersion) {
              return;
          }
          updateChecking = true;
          checkUpdate();
      }else if(i == R.id.setting_cache){
        final CustomTextViewDialog dialog = new CustomTextViewDialog(SettingActivity.this,false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContent("确定清除缓存吗?");
        dialog.setRightButtonText("取消", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        // In this dialog the confirming action sits on the left button, while the exit dialog
        // below puts it on the right.
        dialog.setLeftButtonText("确定", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            clearCache();
            dialog.dismiss();
          }
        });
      }else if(i == R.id.setting_exit_login){
        final CustomTextViewDialog dialog = new CustomTextViewDialog(SettingActivity.this,false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContent("确定退出登录吗?");
        dialog.setLeftButtonText("取消", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        // Confirming logs out and posts a VisibilityHolder set to visible before finishing this
        // screen.
        dialog.setRightButtonText("确定", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            UserManager.logout();
            VisibilityHolder visibilityHolder = new VisibilityHolder();
            visibilityHolder.setVisible(true);
            EventBus.getDefault().post(visibilityHolder);
            finish();
          }
        });
      }
    }
  };

  private void clearCache() {
    CacheManager.getInstance().clearCache(this);
    CommonUtils.showToast("清除成功",false);
    // The size is read again one second after clearing rather than right away. An empty result
    // shows as "0k".
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        String cacheSize = CacheManager.getInstance().getCacheSize(SettingActivity.this);
        if(TextUtils.isEmpty(cacheSize)){
          mCache.setText("0k");
        }else {
          mCache.setText(""+cacheSize);
        }
      }
    },1000);
  }

    private void checkUpdate() {
        // While a download is running, the check is skipped and updateChecking is reset, so a
        // later click can try again.
        if (AppUpdater.isUpdating()) {
            CommonUtils.showToast("正在下载最新版本", true);
            updateChecking = false;
            return;
        }
        updateRequested = true;
        presenter.checkUpdate();
    }

  private void setListeners() {
    mBack.setOnClickListener(clickListener);
    mAccount.setOnClickListener(clickListener);
    mAccountSafe.setOnClickListener(clickListener);
    mLanguage.setOnClickListener(clickListener);
    mBlackManage.setOnClickListener(clickListener);
    mPicManage.setOnClickListener(clickListener);
    mVideoManage.setOnClickListener(clickListener);
      mNoticeManage.setOnClickListener(clickListener);
    mPermission.setOnClickListener(clickListener);
    mPrivacy.setOnClickListener(clickListener);
    mContatcService.setOnClickListener(clickListener);
    mAbout.setOnClickListener(clickListener);
    mUpdate.setOnClickListener(clickListener);
    mClearCache.setOnClickListener(clickListener);
      mExitLogin.setOnClickListener(clickListener);
      // The checkbox starts from the stored value, which defaults to true. The listener is
      // attached only after setChecked, so setting the initial state does not write the preference
      // back.
      boolean isSlient = PreferenceUtils.get("KeyAutoUpdateSilent", true);
      mSlientUpdate.setChecked(isSlient);
      mSlientUpdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
              PreferenceUtils.put("KeyAutoUpdateSilent", b);
          }
      });


  }

  private void refreshUpdateStatus() {
  }

    /**
     * 显示用户信息
     */
    private void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        }
        // Glide refuses to start a load for a destroyed activity, so a late callback after the
        // screen closes is dropped here.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        Glide.with(this).load(userInfoBean.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(mAvatar);
        mNickname.setText(userInfoBean.getNickname());
    }

  @Override
    public void onUserInfoLoaded(UserInfoBean data) {
        showUserInfo(data);
  }

    @Override
    public void onAllInfoUpdated(UpdateAllInfo data) {
        updateChecking = false;
        if (data == null) {
            return;
        }
        UpdateInfo info = data.getUpdateInfo();
        // Only update info with a non-empty URL changes anything. Otherwise the label and
        // hasNewVersion keep their previous values.
        if (info != null && !TextUtils.isEmpty(info.getUrl())) {
            boolean apkExists = AppUpdater.isApkValid(info.getUrl());
            boolean isForceUpdate = info.isForce();
            // The updater runs only after a user-started check, never for the automatic one in
            // initView.
            if (updateRequested) {
                new AppUpdater().checkUpdate(this, info, true, apkExists, isForceUpdate);
            }
            refreshUpdateStatus();
            String version = info.getVersion();
            // Versions are compared as plain strings. For example, if the server reports "2.1.0"
            // and the installed name is "2.0.5", the label reads "v2.1.0", the point shows and
            // hasNewVersion becomes true. An equal string shows the up-to-date text and hides the
            // point.
            if (!TextUtils.isEmpty(version) && !version.equals(CommonUtils.getVersionName())) {
                mUpdateDesc.setText("v" + version);
                mPointTv.setVisibility(View.VISIBLE);
                hasNewVersion = true;
            } else {
                mUpdateDesc.setText("已是最新版本");
                mPointTv.setVisibility(View.GONE);
                hasNewVersion = false;
            }
        }

    }




  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected View getLayoutView() {
    return null;
  }

    @Override
    public void handleAction(int errorCode, String errorMsg) {
        super.handleAction(errorCode, errorMsg);
        // Any error ends the running check. The label changes only when the message equals this
        // exact up-to-date text.
        updateChecking = false;
        if(!TextUtils.isEmpty(errorMsg) && "您的版本已是最新".equals(errorMsg)){
            mUpdateDesc.setText("已是最新版本");
        }
    }

    /**
     * Starts false and is set only by onAllInfoUpdated. Update clicks are ignored until a check
     * has reported a differing version.
     */
    boolean hasNewVersion = false;

    @Override
  protected void initView() {
      ButterKnife.bind(this);
      isTranslate =  PreferenceUtils.get("TRANSLATE",false);
      mTitle.setText("账户设置");
      if(isTranslate){
          mLanguage.setChecked(true);
      }
      presenter = new UserCenterPresenter();
      presenter.attachView(this);

      // Signed-out users do not see the account-related rows or their dividers.
      if(!UserManager.isLoggedIn()){
          mDivider1.setVisibility(View.GONE);
          mDivider2.setVisibility(View.GONE);
          mAccountSafe.setVisibility(View.GONE);
          mBlackManage.setVisibility(View.GONE);
          mPicManage.setVisibility(View.GONE);
          mVideoManage.setVisibility(View.GONE);
          mAccount.setVisibility(View.GONE);
          mExitLogin.setVisibility(View.GONE);
      }
      setListeners();
      String cacheSize = CacheManager.getInstance().getCacheSize(this);
      if(TextUtils.isEmpty(cacheSize)){
          mCache.setText("0MB");
      }else {
          mCache.setText(""+cacheSize);
      }
      // INVISIBLE keeps the point's space in the layout until an update result decides whether it
      // shows.
      mPointTv.setVisibility(View.INVISIBLE);
      refreshUpdateStatus();
      // This automatic check runs with updateRequested false, so it fills in the version label and
      // point without opening the updater.
      presenter.checkUpdate();
      presenter.getUserInfo(PreferenceUtils.get("access_token",null));
  }

    @Override
    protected void onResume() {
        super.onResume();
        // The guards skip the reload if views are not yet bound or the presenter is not created.
        // Otherwise each return to the screen refreshes the avatar and nickname.
        if(mAvatar!=null && mNickname!=null){
            if(presenter!=null){
                presenter.getUserInfo(PreferenceUtils.get("access_token",null));
            }
        }
    }
}
