/*
 * Fills the given map with one provider route, "/customs/json", in the "customs" group, pointing
 * at JsonSerializationService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.common.log.JsonSerializationService;

import java.util.Map;

public class ARouter$$Group$$customs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER marks a service object rather than a screen.
    atlas.put("/customs/json", RouteMeta.build(RouteType.PROVIDER, 
    		JsonSerializationService.class, "/customs/json", "customs", null, -1, Integer.MIN_VALUE));
  }
}
