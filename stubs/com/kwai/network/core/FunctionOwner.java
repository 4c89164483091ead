// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the binder of a template's dynamic functions: the data (outer) they look values up in.
package com.kwai.network.core;

public class FunctionOwner {
    public Object outer;

    public FunctionOwner(Object outer) {
        this.outer = outer;
    }
}
