/*
 * Holds a cached user record stored as an ORMLite table row: user id, nickname, avatar URL and an
 * expiry time. Rows can also be built from JSON through parse.
 */
package com.talrato.illustration.cache;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户缓存信息
 *
 */
@DatabaseTable(tableName = "UserCacheInfo")
public class UserCacheInfo {

    /**
     * ORMLite assigns this key on insert, so it stays 0 until the row is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Indexed so that lookups by user id avoid a full table scan.
     */
    @DatabaseField(index = true)
    private String userId;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String avatarUrl;
    /**
     * Cannot be null, so every stored row must carry an expiry value.
     */
    @DatabaseField(canBeNull = false)
    private long expiredDate;


    /**
     * Creates a new Gson on each call and maps the JSON field names onto these fields; malformed
     * JSON makes Gson throw.
     */
    public static UserCacheInfo parse(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, UserCacheInfo.class);
    }

    /**
     * Kept without arguments so that ORMLite and Gson can create instances reflectively.
     */
    UserCacheInfo() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
