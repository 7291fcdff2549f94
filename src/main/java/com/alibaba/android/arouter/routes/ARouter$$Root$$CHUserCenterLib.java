/*
 * Maps three group names to their route classes; "usercenter" and "usercentr" are distinct keys,
 * each leading to its own class, and "user" leads to the notification routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$CHUserCenterLib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("usercenter", ARouter$$Group$$usercenter.class);
    routes.put("usercentr", ARouter$$Group$$usercentr.class);
  }
}
