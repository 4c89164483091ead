// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a named operation of the template expression language (ValuePutOperation), with its argument count
// and the least and most arguments it takes.
package com.kwai.network.core;

import org.json.JSONException;

public abstract class BaseOperation {
    public final String name;
    public final int argCount;
    public final int minArgs;
    public final int maxArgs;

    public BaseOperation(String name, int argCount, int minArgs, int maxArgs) {
        this.name = name;
        this.argCount = argCount;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }

    public abstract Object apply(ValueContext context, Object key, Object value) throws JSONException;
}
