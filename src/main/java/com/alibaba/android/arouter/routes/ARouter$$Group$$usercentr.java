/*
 * Fills the given map with one activity route, "/usercentr/authcode", in the "usercentr" group, a
 * key distinct from "usercenter".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.usercenterlib.activity.AuthCodeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$usercentr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two extras, "oldPhoneNum" and "phoneNum", both with code 8, are declared for
    // AuthCodeActivity.
    atlas.put("/usercentr/authcode", RouteMeta.build(RouteType.ACTIVITY, 
    		AuthCodeActivity.class, "/usercentr/authcode", "usercentr", new HashMap<String, Integer>() {{put("oldPhoneNum", 8); put("phoneNum", 8); }}, -1, Integer.MIN_VALUE));
  }
}
