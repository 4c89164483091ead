/*
 * Adds the call group's two routes to the map the router passes in: one service provider and one
 * activity, each stored under its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Routes of group "call" (arouter-compiler style, written by hand from the @Route classes).
 */
public class ARouter$$Group$$call implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry pairs a route type, a class name and a path whose first segment matches the group
    // argument.
    RouteEntries.route(atlas, RouteType.PROVIDER, "com.torletor.call.ITelephoneServiceImpl", "/call/Telephone", "call");
    RouteEntries.route(atlas, RouteType.ACTIVITY, "com.torletor.call.CallRecordActivity", "/call/CallRecordActivity", "call");
  }
}
