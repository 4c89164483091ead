package com.kwai.network.core;

/**
 * A BaseException subtype that only passes a message and a cause to its parent.
 */
public class NetworkException extends BaseException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
