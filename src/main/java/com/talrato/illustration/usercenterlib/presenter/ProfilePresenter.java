/*
 * Drives the profile page behind a ProfileEditView. It fetches a token for avatar uploads, reloads
 * and caches the user's info, submits profile edits and pages through the user's own picture and
 * video works. Every method returns early without a view, builds a request through ModelFactory
 * and reports to the view captured at call time. The token request uses execute with a typed
 * result. The others use executeWithTag with a fixed or given path, receive raw JSON strings and
 * parse them here with JsonUtils. Profile edits read the current user from UserManager; if none is
 * held, updateProfile sends nothing.
 */
package com.talrato.illustration.usercenterlib.presenter;

import android.text.TextUtils;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.usercenterlib.api.AvatarOssToken;
import com.talrato.illustration.usercenterlib.api.PostUrlRequest;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;
import com.talrato.illustration.usercenterlib.view.ProfileEditView;

import java.util.WeakHashMap;

/**
 * 名片设置页
 */
public class ProfilePresenter extends MvpPresenter<ProfileEditView> {
    public ProfilePresenter() { }

    /**
     * 请求头像上传用的 OSS token
     *
     * @param size 图片数量
     */
    public void fetchAvatarOssToken(int size) {
        if (!isViewAttached()) return;
        final ProfileEditView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(AvatarOssToken.class.getName());
        // The count is sent as a decimal string under "pic_num"; for example, a size of 3 sends
        // "3".
        requestBuilder.addParam("pic_num", String.valueOf(size));
        requestBuilder.execute(new ResultCallback<AvatarOssTokenBean>() {
            @Override
            public void onSuccess(AvatarOssTokenBean result) {
                // The token bean comes typed from the request, with no parsing here.
                view.onAvatarTokenLoaded(result);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                view.handleAction(code, errMsg);
            }

        });
    }

    /**
     * 获取修改后的用户信息
     *
     * @param accessToken 令牌
     */
    public void fetchUserInfo(String accessToken) {
        if (!isViewAttached()) return;
        final ProfileEditView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        // Only the access token is sent, and the "/api/users/info" path below picks the endpoint.
        // UserCenterPresenter.getUserInfo uses the same path through PostUrlRequest instead of
        // UserActionLoader.
        requestBuilder.addParam("access_token", accessToken);
        requestBuilder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onSuccess(String resultInfo) {
                // The raw response is cached under "user_info" before any change. The stored copy
                // keeps the full nickname even when the view gets a shortened one.
                PreferenceUtils.putString("user_info", resultInfo);
                UserInfoBean userInfoBean = JsonUtils.fromJson(resultInfo, UserInfoBean.class);
                String nickName = userInfoBean.getNickname();
                if (!TextUtils.isEmpty(nickName)) {
                    // Nicknames over 8 UTF-16 chars are cut to their first 8, so "abcdefghij"
                    // becomes "abcdefgh". A name of 8 chars or fewer is kept as it is.
                    nickName = nickName.length() > 8 ? nickName.substring(0, 8) : nickName;
                    userInfoBean.setNickname(nickName);
                }
                // The trimmed bean is reported through onUserInfoLoaded.
                view.onUserInfoLoaded(userInfoBean);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                view.handleAction(code, errMsg);
            }

        }, "/api/users/info");
    }

    /**
     * 提交修改后的用户信息
     *
     * @param fileName 头像地址
     * @param apiAction 接口路径
     */
    public void updateProfile(String fileName, String apiAction) {
        if (!isViewAttached()) return;
        final ProfileEditView view = getView();
        if (null == view) return;
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        // All fields except a new avatar come from the user held by UserManager. With no user
        // held, nothing is sent and the view is not told.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (null == userInfoBean) return;

        // modifyProperty is "2" here, not the "0" that ProfileEditPresenter sends.
        param.put("modifyProperty", "2");

        String gender = userInfoBean.getSex();
        // Gender is sent as stored on the held user. It does not go through the text-to-code
        // mapping that ProfileEditPresenter applies.
        param.put("gender", TextUtils.isEmpty(gender) ? "" : gender);

        String city = userInfoBean.getArea();
        param.put("city", TextUtils.isEmpty(city) ? "" : city);

        String bio = userInfoBean.getBio();
        param.put("bio", TextUtils.isEmpty(bio) ? "" : bio);

        String nickName = userInfoBean.getNickname();
        param.put("nickname", TextUtils.isEmpty(nickName) ? "" : nickName);

        String backgroundUrl = userInfoBean.getBackground_url();
        param.put("background_url", TextUtils.isEmpty(backgroundUrl) ? "" : backgroundUrl);


        // 修改的头像优先
        String avatarUrl = TextUtils.isEmpty(fileName) ? userInfoBean.getAvatar_url() : fileName;
        param.put("avatar_url", TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl);
        // A null or empty fileName keeps the held user's avatar.
        RequestBuilder requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String resultInfo) {
                // The view is told first, then a toast says the submission succeeded and now
                // awaits review.
                view.onProfileUpdated();
                CommonUtils.showToast("提交成功，请等待审核", false);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                // A failure shows only an upload-failed toast. The view is not called, unlike the
                // other failure paths here that use handleAction.
                CommonUtils.showToast("上传失败", false);
            }

        }, apiAction);
    }

    /**
     * 请求用户绘画包
     */
    public void fetchOwnPictureWorks(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final ProfileEditView view = getView();
        if (null == view) return;
        // PostUrlRequest is sent to the path given to executeWithTag, and the response arrives as
        // a raw string that is parsed below.
        RequestBuilder requestBuilder = ModelFactory.create(PostUrlRequest.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The response is parsed inside the callback, so the view gets a UserProjectBean
                // rather than JSON.
                UserProjectBean userProjectBean = JsonUtils.fromJson(result, UserProjectBean.class);
                // The first page of picture works is reported through onPictureWorksLoaded.
                view.onPictureWorksLoaded(userProjectBean);
            }

            @Override
            public void onError() { }

            @Override
            public void onFailure(int code, String errMsg) {
                // Picture-work failures go to handleAction, while video-work failures go to
                // showError.
                view.handleAction(code, errMsg);
            }

        }, "/api/users/ownPictureWorks");
    }

    /**
     * 请求用户动画
     */
    public void fetchVideoWorks(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final ProfileEditView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(PostUrlRequest.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                UserProjectBean userProjectBean = JsonUtils.fromJson(result, UserProjectBean.class);
                // The first page of video works goes to onVideoWorksLoaded.
                view.onVideoWorksLoaded(userProjectBean);
            }

            @Override
            public void onError() { }

            @Override
            public void onFailure(int code, String errMsg) {
                // Video-work failures use showError rather than handleAction.
                view.showError(code, errMsg);
            }

        }, "/api/users/videoWorks");
    }

    /**
     * 加载更多用户绘画包
     */
    public void fetchMorePictureWorks(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final ProfileEditView view = getView();
        if (null == view) return;
        // This is the same path and request as fetchOwnPictureWorks. Only the success callback,
        // onMorePictureWorksLoaded, differs.
        RequestBuilder requestBuilder = ModelFactory.create(PostUrlRequest.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                UserProjectBean userProjectBean = JsonUtils.fromJson(result, UserProjectBean.class);
                // Further picture pages go to onMorePictureWorksLoaded, separate from the first
                // page.
                view.onMorePictureWorksLoaded(userProjectBean);
            }

            @Override
            public void onError() { }

            @Override
            public void onFailure(int code, String errMsg) {
                view.handleAction(code, errMsg);
            }

        }, "/api/users/ownPictureWorks");
    }

    /**
     * 加载更多用户动画
     */
    public void fetchMoreVideoWorks(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final ProfileEditView view = getView();
        if (null == view) return;
        // This is the same path and request as fetchVideoWorks. Only the success callback,
        // onMoreVideoWorksLoaded, differs, and failures also use showError.
        RequestBuilder requestBuilder = ModelFactory.create(PostUrlRequest.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                UserProjectBean userProjectBean = JsonUtils.fromJson(result, UserProjectBean.class);
                // Further video pages go to onMoreVideoWorksLoaded.
                view.onMoreVideoWorksLoaded(userProjectBean);
            }

            @Override
            public void onError() { }

            @Override
            public void onFailure(int code, String errMsg) {
                view.showError(code, errMsg);
            }

        }, "/api/users/videoWorks");
    }
}
