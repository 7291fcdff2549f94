package com.talrato.illustration.cache;

import com.j256.ormlite.stmt.SelectArg;
import com.talrato.illustration.common.bean.MessageBean;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

import java.sql.SQLException;
import java.util.Collections;

/**
 * A chat user's nickname and avatar, kept in the local database (SqliteHelper) for a day. A user
 * missing from it, or kept longer, is fetched again from the server.
 */
public class UserCacheManager {

    static final long CACHE_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * The cached entry of the chat user userId, or null when there is none yet. A missing or
     * expired entry is fetched with the access token; it is saved when the answer comes.
     */
    public static UserCacheInfo get(String userId, String token) {
        UserCacheInfo info = getFromCache(userId);
        if (info == null || info.getExpiredDate() < System.currentTimeMillis()) {
            fetch(userId, token);
        }
        return info;
    }

    static UserCacheInfo getFromCache(String userId) {
        try {
            return SqliteHelper.getInstance().getUserDao().queryBuilder()
                    .where().eq("userId", new SelectArg(userId)).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void fetch(final String userId, String token) {
        RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/users/getUserInfoByUserNameStr");
        builder.addParam("userNamesStr", JsonUtils.toJson(Collections.singletonList(userId)));
        builder.addParam("access_token", token);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                MessageBean bean = JsonUtils.fromJson(response, MessageBean.class);
                if (bean == null || bean.getUserInfoList() == null) {
                    return;
                }
                for (Pertain pertain : bean.getUserInfoList()) {
                    if (userId.equals(pertain.getUserName())) {
                        save(userId, pertain.getNickname(), pertain.getAvatar_url());
                    }
                }
            }
        });
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
        builder.build().get();
    }

    private static void save(String userId, String nickName, String avatarUrl) {
        UserCacheInfo info = getFromCache(userId);
        if (info == null) {
            info = new UserCacheInfo();
            info.setUserId(userId);
        }
        info.setNickName(nickName);
        info.setAvatarUrl(avatarUrl);
        info.setExpiredDate(System.currentTimeMillis() + CACHE_MILLIS);
        try {
            SqliteHelper.getInstance().getUserDao().createOrUpdate(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
