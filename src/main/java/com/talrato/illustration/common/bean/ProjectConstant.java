/*
 * String keys naming three app sources: home feed, home tag and user center.
 */
package com.talrato.illustration.common.bean;

public class ProjectConstant {
    public static final String HOME_FEED = "homeFeed";
    public static final String HOME_TAG = "homeTag";
    public static final String USER_CENTER = "userCenter";
}
