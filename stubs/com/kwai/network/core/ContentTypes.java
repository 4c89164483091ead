// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the content types a BaseRequest names.
package com.kwai.network.core;

public final class ContentTypes {
    public static final String JSON = "application/json; charset=utf-8";

    private ContentTypes() {
    }
}
