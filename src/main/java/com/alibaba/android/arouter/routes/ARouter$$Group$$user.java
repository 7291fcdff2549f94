/*
 * Fills the given map with the two activity routes of the "user" group; neither declares typed
 * extras, so both pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.usercenterlib.activity.NotificationActivity;
import com.talrato.illustration.usercenterlib.activity.NotificationDetailActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/notification", RouteMeta.build(RouteType.ACTIVITY, 
    		NotificationActivity.class, "/user/notification", "user", null, -1, Integer.MIN_VALUE));
    // Lookup is by exact key, so callers reach NotificationDetailActivity only through the path
    // string given here, within group "user".
    atlas.put("/user/notificationdetial", RouteMeta.build(RouteType.ACTIVITY, 
    		NotificationDetailActivity.class, "/user/notificationdetial", "user", null, -1, Integer.MIN_VALUE));
  }
}
