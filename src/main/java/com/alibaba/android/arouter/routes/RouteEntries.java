package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import java.util.Map;

/**
 * Fills the hand-written route tables below (what arouter-compiler would generate from the @Route
 * classes). A route whose class is not in this build yet is left out, so ARouter reports it as
 * missing instead of failing to load the whole group.
 */
final class RouteEntries {

    private RouteEntries() {
    }

    static void put(Map<String, RouteMeta> atlas, String key, RouteType type, String className, String path, String group) {
        Class<?> destination;
        try {
            destination = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        atlas.put(key, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE));
    }

    static void route(Map<String, RouteMeta> atlas, RouteType type, String className, String path, String group) {
        put(atlas, path, type, className, path, group);
    }
}
