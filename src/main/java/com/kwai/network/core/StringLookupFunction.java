/*
 * Expression function that looks up a string key through ValueResolver in the owner's outer
 * object.
 */
package com.kwai.network.core;

import org.json.JSONException;

public final class StringLookupFunction extends BaseFunction {
    public final FunctionOwner owner;

    public StringLookupFunction(String name, int id, FunctionOwner dynamicFunctionsBinder) {
        super(name, id, 0, 4);
        this.owner = dynamicFunctionsBinder;
    }

    @Override
    public Object evaluate(LookupContext lookupContext, Object value, Object extra) throws JSONException {
        // Anything but a String, including null, becomes the empty key, and a null lookup result
        // becomes an empty string, so evaluate never returns null.
        if (!(value instanceof String)) {
            value = null;
        }
        String key = (String) value;
        if (key == null) {
            key = "";
        }
        Object resolve = ValueResolver.resolve(this.owner.outer, key, false, 2);
        return resolve != null ? resolve : "";
    }
}
