/*
 * Maps two group names, "publish" and "publishlib", to their route classes; a key repeated by
 * another root would replace the earlier class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$CHPublishLib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("publish", ARouter$$Group$$publish.class);
    routes.put("publishlib", ARouter$$Group$$publishlib.class);
  }
}
