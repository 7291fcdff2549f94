/*
 * Sends a profile edited in a UserInfoBean for an InfoUpdateView. updateUserInfo copies each
 * profile field into a fresh parameter map, sending null or empty values as empty strings and
 * turning gender text into a code. It then posts the map through UserActionLoader to the caller's
 * apiAction path. Success calls onInfoUpdated and failure goes to handleAction.
 */
package com.talrato.illustration.usercenterlib.presenter;

import android.text.TextUtils;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.usercenterlib.view.InfoUpdateView;

import java.util.WeakHashMap;

/**
 * 名片编辑页
 */
public class ProfileEditPresenter extends MvpPresenter<InfoUpdateView> {
    public ProfileEditPresenter() { }

    /**
     * userInfoBean must be non-null, because getSex is called on it without a check.
     */
    public void updateUserInfo(UserInfoBean userInfoBean, String apiAction) {
        if (!isViewAttached()) return;
        final InfoUpdateView view = getView();
        if (null == view) return;
        // A fresh map is built for each call, so every key below is always sent, possibly as an
        // empty string.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String gender = userInfoBean.getSex();
        // modifyProperty is fixed at "0" here, whereas ProfilePresenter.updateProfile sends "2".
        param.put("modifyProperty", "0");
        if (TextUtils.isEmpty(gender))
            param.put("gender", "");
        else {
            // The comparison is exact and case-sensitive. "男" or "M" becomes "1" and "女" or "F"
            // becomes "2". Any other text, such as "m" or "Male", is sent as an empty string.
            if (gender.equals("男") || gender.equals("M"))
                param.put("gender", "1");
            else if (gender.equals("女") || gender.equals("F"))
                param.put("gender", "2");
            else
                param.put("gender", "");
        }

        String city = userInfoBean.getArea();
        param.put("city", TextUtils.isEmpty(city) ? "" : city);

        String bio = userInfoBean.getBio();
        param.put("bio", TextUtils.isEmpty(bio) ? "" : bio);

        String nickName = userInfoBean.getNickname();
        param.put("nickname", TextUtils.isEmpty(nickName) ? "" : nickName);

        String backgroundUrl = userInfoBean.getBackground_url();
        param.put("background_url", TextUtils.isEmpty(backgroundUrl) ? "" : backgroundUrl);

        // Here the avatar comes from the bean itself, unlike ProfilePresenter.updateProfile, which
        // takes it from its fileName argument first.
        String avatarUrl = userInfoBean.getAvatar_url();
        param.put("avatar_url", TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl);

        RequestBuilder requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String resultInfo) {
                view.onInfoUpdated();
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                // Failures go to handleAction with the server code and message, and onError leaves
                // the view untouched.
                view.handleAction(code, errMsg);
            }

        }, apiAction);
    }
}
