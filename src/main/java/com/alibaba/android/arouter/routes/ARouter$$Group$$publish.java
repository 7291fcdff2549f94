/*
 * Fills the given map with the four activity routes of the "publish" group, keyed by path; two of
 * them declare the same pair of extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.publishlib.activity.MusicFilterActivity;
import com.talrato.illustration.publishlib.activity.PublishActivity;
import com.talrato.illustration.publishlib.activity.PublishFilterActivity;
import com.talrato.illustration.publishlib.activity.VideoPublishActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With null parameter types this filter screen declares no typed extras, unlike
    // "/publish/musicfilter" below.
    atlas.put("/publish/filter", RouteMeta.build(RouteType.ACTIVITY, 
    		PublishFilterActivity.class, "/publish/filter", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/musicfilter", RouteMeta.build(RouteType.ACTIVITY, 
    		MusicFilterActivity.class, "/publish/musicfilter", "publish", new HashMap<String, Integer>() {{put("colorFilterPosition", 8); }}, -1, Integer.MIN_VALUE));
    // "/publish/publishprojects" and "/publish/publishvideoprojects" go to different activities
    // but both list "template" and "latestPosition" with code 8, so a caller can build the same
    // extras for either.
    atlas.put("/publish/publishprojects", RouteMeta.build(RouteType.ACTIVITY, 
    		PublishActivity.class, "/publish/publishprojects", "publish", new HashMap<String, Integer>() {{put("template", 8); put("latestPosition", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/publish/publishvideoprojects", RouteMeta.build(RouteType.ACTIVITY, 
    		VideoPublishActivity.class, "/publish/publishvideoprojects", "publish", new HashMap<String, Integer>() {{put("template", 8); put("latestPosition", 8); }}, -1, Integer.MIN_VALUE));
  }
}
