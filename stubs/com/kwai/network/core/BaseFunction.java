// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a named function of the template expression language (StringLookupFunction), with its id and the
// least and most arguments it takes.
package com.kwai.network.core;

import org.json.JSONException;

public abstract class BaseFunction {
    public final String name;
    public final int id;
    public final int minArgs;
    public final int maxArgs;

    public BaseFunction(String name, int id, int minArgs, int maxArgs) {
        this.name = name;
        this.id = id;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }

    public abstract Object evaluate(LookupContext context, Object value, Object extra) throws JSONException;
}
