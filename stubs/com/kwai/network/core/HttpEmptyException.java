// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// an answer that came back with an empty body.
package com.kwai.network.core;

public class HttpEmptyException extends Exception {
    public HttpEmptyException() {
        super("empty response");
    }
}
