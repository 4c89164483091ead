// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// reads the value at a dotted JSON path (like a.b.0) from JSON objects, maps, arrays and lists.
package com.kwai.network.core;

import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPathResolver {
    private JsonPathResolver() {
    }

    public static Object resolve(Object data, String path) {
        if (path == null || path.isEmpty()) {
            return data;
        }
        Object current = data;
        for (String key : path.split("\\.")) {
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).opt(key);
            } else if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(key);
            } else if (current instanceof JSONArray || current instanceof List) {
                int index;
                try {
                    index = Integer.parseInt(key);
                } catch (NumberFormatException e) {
                    return null;
                }
                if (current instanceof JSONArray) {
                    current = ((JSONArray) current).opt(index);
                } else {
                    List<?> list = (List<?>) current;
                    current = index >= 0 && index < list.size() ? list.get(index) : null;
                }
            } else {
                return null;
            }
        }
        return current;
    }
}
