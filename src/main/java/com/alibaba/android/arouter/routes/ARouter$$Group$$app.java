/*
 * Fills the given map with the two activity routes of the "app" group, keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.view.HomeActivity;
import com.talrato.illustration.view.WelcomeActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter types mean this screen declares no typed extras; priority -1 and extra
    // Integer.MIN_VALUE recur in every entry of these tables.
    atlas.put("/app/homes", RouteMeta.build(RouteType.ACTIVITY, 
    		HomeActivity.class, "/app/homes", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/welcome", RouteMeta.build(RouteType.ACTIVITY, 
    		WelcomeActivity.class, "/app/welcome", "app", null, -1, Integer.MIN_VALUE));
  }
}
