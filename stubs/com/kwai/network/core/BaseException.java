// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK's checked exception, with a message and a cause.
package com.kwai.network.core;

public class BaseException extends Exception {
    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
