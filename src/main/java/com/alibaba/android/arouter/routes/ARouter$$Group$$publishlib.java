/*
 * Fills the given map with two activity routes of the "publishlib" group, one per selector screen,
 * keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.publishlib.activity.ImageSelectorActivity;
import com.talrato.illustration.publishlib.activity.VideoSelectorActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$publishlib implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both selectors declare only "intentCode" with code 8, so one set of extras fits either
    // route; the group name differs from "publish" although both target classes share a package.
    atlas.put("/publishlib/imageselector", RouteMeta.build(RouteType.ACTIVITY, 
    		ImageSelectorActivity.class, "/publishlib/imageselector", "publishlib", new HashMap<String, Integer>() {{put("intentCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/publishlib/videoselector", RouteMeta.build(RouteType.ACTIVITY, 
    		VideoSelectorActivity.class, "/publishlib/videoselector", "publishlib", new HashMap<String, Integer>() {{put("intentCode", 8); }}, -1, Integer.MIN_VALUE));
  }
}
