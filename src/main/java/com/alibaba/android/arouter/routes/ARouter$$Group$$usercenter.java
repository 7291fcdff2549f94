/*
 * Fills the given map with the eight activity routes of the "usercenter" group, keyed by path;
 * five declare no extras and three list named extras with type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.usercenterlib.activity.AccountManageActivity;
import com.talrato.illustration.usercenterlib.activity.BindPhoneActivity;
import com.talrato.illustration.usercenterlib.activity.BlackUserManageActivity;
import com.talrato.illustration.usercenterlib.activity.FansActivity;
import com.talrato.illustration.usercenterlib.activity.FollowActivity;
import com.talrato.illustration.usercenterlib.activity.PhoneRebindActivity;
import com.talrato.illustration.usercenterlib.activity.SettingActivity;
import com.talrato.illustration.usercenterlib.activity.UserLikeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Its routes share the group "usercenter", which the root table maps to this class, so these
 * entries exist only after loadInto runs on it.
 */
public class ARouter$$Group$$usercenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/usercenter/account", RouteMeta.build(RouteType.ACTIVITY, 
    		AccountManageActivity.class, "/usercenter/account", "usercenter", null, -1, Integer.MIN_VALUE));
    // Binding and rebinding both pass null, so neither declares typed extras; the authcode route
    // lives in the separate group "usercentr", filled by its own class.
    atlas.put("/usercenter/bind", RouteMeta.build(RouteType.ACTIVITY, 
    		BindPhoneActivity.class, "/usercenter/bind", "usercenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/usercenter/blacklist", RouteMeta.build(RouteType.ACTIVITY, 
    		BlackUserManageActivity.class, "/usercenter/blacklist", "usercenter", null, -1, Integer.MIN_VALUE));
    // Fans and follows list the same two extras, "access_token" and "uid", both code 8, so a
    // caller passes the same pair to either screen.
    atlas.put("/usercenter/fans", RouteMeta.build(RouteType.ACTIVITY, 
    		FansActivity.class, "/usercenter/fans", "usercenter", new HashMap<String, Integer>() {{put("access_token", 8); put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/usercenter/follows", RouteMeta.build(RouteType.ACTIVITY, 
    		FollowActivity.class, "/usercenter/follows", "usercenter", new HashMap<String, Integer>() {{put("access_token", 8); put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/usercenter/rebind", RouteMeta.build(RouteType.ACTIVITY, 
    		PhoneRebindActivity.class, "/usercenter/rebind", "usercenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/usercenter/setting", RouteMeta.build(RouteType.ACTIVITY, 
    		SettingActivity.class, "/usercenter/setting", "usercenter", null, -1, Integer.MIN_VALUE));
    // "uid" here also uses code 8, matching its code on the fans and follows routes.
    atlas.put("/usercenter/userlike", RouteMeta.build(RouteType.ACTIVITY, 
    		UserLikeActivity.class, "/usercenter/userlike", "usercenter", new HashMap<String, Integer>() {{put("uid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
