/*
 * Builds a profile update request through a RequestBuilder made by ModelFactory for
 * UserActionLoader. Both methods need an attached view and flatten a UserInfoBean into string
 * parameters. They report success to onInfoUpdated and failures to handleAction. They differ in
 * the modifyProperty value, "3" or "1", and in which field comes from an argument rather than the
 * bean: bio for updateProfile, nickname for updateBasicInfo.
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

public class UserInfoPresenter2 extends MvpPresenter<InfoUpdateView> {

    /**
     * bean must be non-null, since the other text fields are read from it. Any null or empty
     * value, bio included, is sent as an empty string.
     */
    public void updateProfile(final UserInfoBean bean, final String bio, final String tag) {
        if (!isViewAttached()) {
            return;
        }
        // Held as a final local so the anonymous callback below can reach it.
        final InfoUpdateView view = getView();
        if (view == null) {
            return;
        }

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("modifyProperty", "3");
        String sex = bean.getSex();
        // Gender codes: "男" or "M" become "1", "女" or "F" become "2", and any other, null or empty
        // value sends "". For example, sex "F" gives "2" and sex "female" gives "".
        if (!TextUtils.isEmpty(sex)) {
            //设置性别
            if (sex.equals("男") || sex.equals("M")) {
                map.put("gender", "1");
            } else if (sex.equals("女") || sex.equals("F")) {
                map.put("gender", "2");
            } else {
                map.put("gender", "");
            }
        } else {
            //为空值则传空字符串
            map.put("gender", "");
        }
        String area = bean.getArea();
        map.put("city", TextUtils.isEmpty(area) ? "" : area);
        map.put("bio", TextUtils.isEmpty(bio) ? "" : bio);

        String nickname = bean.getNickname();
        map.put("nickname", TextUtils.isEmpty(nickname) ? "" : nickname);
        String background_url = bean.getBackground_url();
        map.put("background_url", TextUtils.isEmpty(background_url) ? "" : background_url);
        String avatar_url = bean.getAvatar_url();
        map.put("avatar_url", TextUtils.isEmpty(avatar_url) ? "" : avatar_url);

        // Each call makes a new builder, and the tag passed to executeWithTag labels this request.
        RequestBuilder updateProfileBuilder = ModelFactory.create(UserActionLoader.class.getName());
        updateProfileBuilder.setParams(map);
        updateProfileBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onInfoUpdated();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are passed on with their code and message for the view to handle.
                view.handleAction(code, msg);
            }
        }, tag);
    }

    /**
     * Sends the same parameters as updateProfile but with modifyProperty "1". Here nickname comes
     * from the argument and bio from the bean.
     */
    public void updateBasicInfo(final UserInfoBean bean, final String nickname, final String tag) {

        if (!isViewAttached()) {
            return;
        }
        final InfoUpdateView view = getView();
        if (view == null) {
            return;
        }

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("modifyProperty", "1");
        String sex = bean.getSex();
        if (!TextUtils.isEmpty(sex)) {
            //设置性别
            if (sex.equals("男") || sex.equals("M")) {
                map.put("gender", "1");
            } else if (sex.equals("女") || sex.equals("F")) {
                map.put("gender", "2");
            } else {
                map.put("gender", "");
            }
        } else {
            //为空值则传空字符串
            map.put("gender", "");
        }
        String area = bean.getArea();
        map.put("city", TextUtils.isEmpty(area) ? "" : area);
        String bio = bean.getBio();
        map.put("bio", TextUtils.isEmpty(bio) ? "" : bio);
        map.put("nickname", TextUtils.isEmpty(nickname) ? "" : nickname);
        String background_url = bean.getBackground_url();
        map.put("background_url", TextUtils.isEmpty(background_url) ? "" : background_url);
        String avatar_url = bean.getAvatar_url();
        map.put("avatar_url", TextUtils.isEmpty(avatar_url) ? "" : avatar_url);

        RequestBuilder updateProfileBuilder = ModelFactory.create(UserActionLoader.class.getName());
        updateProfileBuilder.setParams(map);
        updateProfileBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onInfoUpdated();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {
                view.handleAction(code, msg);
            }
        }, tag);
    }

}
