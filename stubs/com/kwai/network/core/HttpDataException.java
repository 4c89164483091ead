// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// an answer whose status is not 200.
package com.kwai.network.core;

public class HttpDataException extends Exception {
    public final int status;

    public HttpDataException(int status, String message) {
        super(message);
        this.status = status;
    }
}
