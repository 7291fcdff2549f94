/*
 * Fills the given map with the six activity routes of the "common" group, keyed by path, and
 * records for four of them which named extras the screen takes and a type code for each.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrato.illustration.common.AuthorPageActivity;
import com.talrato.illustration.common.DebugActivity;
import com.talrato.illustration.common.chat.ChatActivity;
import com.talrato.illustration.common.imageviewer.ImageViewActivity;
import com.talrato.illustration.common.login.LoginActivity;
import com.talrato.illustration.common.videoviewer.VideoViewerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is an anonymous HashMap subclass filled by its instance initializer; its
    // keys name the extras this route carries, here only "uid".
    atlas.put("/common/author", RouteMeta.build(RouteType.ACTIVITY, 
    		AuthorPageActivity.class, "/common/author", "common", new HashMap<String, Integer>() {{put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/chat", RouteMeta.build(RouteType.ACTIVITY, 
    		ChatActivity.class, "/common/chat", "common", new HashMap<String, Integer>() {{put("conversationId", 8); put("nickname", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/debug", RouteMeta.build(RouteType.ACTIVITY, 
    		DebugActivity.class, "/common/debug", "common", null, -1, Integer.MIN_VALUE));
    // Seven extras are listed; all but "tag" share code 8, so "tag" is the one extra of a
    // different type on this route.
    atlas.put("/common/imageviewer", RouteMeta.build(RouteType.ACTIVITY, 
    		ImageViewActivity.class, "/common/imageviewer", "common", new HashMap<String, Integer>() {{put("uid", 8); put("imagePid", 8); put("createMillionTime", 8); put("tag", 3); put("stars", 8); put("categoryId", 8); put("tid", 8); }}, -1, Integer.MIN_VALUE));
    // Null means no typed extras are declared for this route, as for the debug screen above.
    atlas.put("/common/login", RouteMeta.build(RouteType.ACTIVITY, 
    		LoginActivity.class, "/common/login", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/videoviewer", RouteMeta.build(RouteType.ACTIVITY, 
    		VideoViewerActivity.class, "/common/videoviewer", "common", new HashMap<String, Integer>() {{put("videoPid", 8); put("uid", 8); put("createMillionTime", 8); put("stars", 8); put("categoryId", 8); put("tid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
