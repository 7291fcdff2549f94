/*
 * Registers JsonSerializationService under the SerializationService interface name, so a lookup by
 * that interface finds the "/customs/json" provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.talrato.illustration.common.log.JsonSerializationService;

import java.util.Map;

public class ARouter$$Providers$$CommonLib implements IProviderGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // -2147483648 equals Integer.MIN_VALUE, the same extra value the customs group uses for
        // this route.
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/customs/json", "customs", null, -1, -2147483648));
    }
}
