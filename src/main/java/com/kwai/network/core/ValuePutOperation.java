/*
 * Stores, under a key in the outer provider's store, the string form of what the store looks up
 * for the given value.
 */
package com.kwai.network.core;

import org.json.JSONException;

public final class ValuePutOperation extends BaseOperation {

    public final ValueProvider outer;

    @Override
    public Object apply(ValueContext context, Object key, Object value) throws JSONException {
        // Non-string keys and null values become empty strings. Key a with value 5 looks up 5 and
        // stores that result's text under a.
        String k = key instanceof String ? (String) key : null;
        if (k == null)
            k = "";
        String v = value != null ? value.toString() : null;
        if (v == null)
            v = "";
        Object o = this.outer.store.lookup(v, false);
        String str = o != null ? o.toString() : null;
        if (str == null)
            str = "";
        this.outer.store.values.put(k, str);
        // The returned text shows the raw value, not the stored lookup result.
        return "key: " + k + " value: " + v;
    }

    public ValuePutOperation(String name, int argCount, ValueProvider outer) {
        super(name, argCount, 0, 4);
        this.outer = outer;
    }
}
