/*
 * Fills the given map with the eight activity routes of the "home" group, keyed by path, each with
 * its target activity and, where the screen takes extras, a map from extra name to type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.home.MoreHotTagAcitvity;
import com.talrato.illustration.home.MusicTagActivity;
import com.talrato.illustration.home.PreviewActivity;
import com.talrato.illustration.home.ProjectDetailActivity;
import com.talrato.illustration.home.ProjectInfoActivity;
import com.talrato.illustration.home.TagActivity;
import com.talrato.illustration.home.TwoLevelActivity;
import com.talrato.illustration.home.search.SearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The "/home/comment" path leads to TwoLevelActivity, so path and class name need not match;
    // its one extra, "commentInfo", has code 10, the code also used for "project" and
    // "pageTransBean" below.
    atlas.put("/home/comment", RouteMeta.build(RouteType.ACTIVITY, 
    		TwoLevelActivity.class, "/home/comment", "home", new HashMap<String, Integer>() {{put("commentInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/moretags", RouteMeta.build(RouteType.ACTIVITY, 
    		MoreHotTagAcitvity.class, "/home/moretags", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/musictag", RouteMeta.build(RouteType.ACTIVITY, 
    		MusicTagActivity.class, "/home/musictag", "home", new HashMap<String, Integer>() {{put("templateId", 8); }}, -1, Integer.MIN_VALUE));
    // Three extras with three different codes, 10, 3 and 0, so "project", "position" and
    // "isFromScore" each have a distinct type.
    atlas.put("/home/preview", RouteMeta.build(RouteType.ACTIVITY, 
    		PreviewActivity.class, "/home/preview", "home", new HashMap<String, Integer>() {{put("project", 10); put("position", 3); put("isFromScore", 0); }}, -1, Integer.MIN_VALUE));
    // "pid" and "categoryId" share code 8, while "type" uses 3, the same code as "position" above.
    atlas.put("/home/projectdetail", RouteMeta.build(RouteType.ACTIVITY, 
    		ProjectDetailActivity.class, "/home/projectdetail", "home", new HashMap<String, Integer>() {{put("pid", 8); put("type", 3); put("categoryId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/projectinfo", RouteMeta.build(RouteType.ACTIVITY, 
    		ProjectInfoActivity.class, "/home/projectinfo", "home", new HashMap<String, Integer>() {{put("pageTransBean", 10); put("pid", 8); }}, -1, Integer.MIN_VALUE));
    // Search takes no declared extras.
    atlas.put("/home/search", RouteMeta.build(RouteType.ACTIVITY, 
    		SearchActivity.class, "/home/search", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/tag", RouteMeta.build(RouteType.ACTIVITY, 
    		TagActivity.class, "/home/tag", "home", new HashMap<String, Integer>() {{put("tid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
