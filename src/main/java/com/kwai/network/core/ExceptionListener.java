package com.kwai.network.core;

import com.kwai.network.library.crash.model.message.ExceptionMessage;

/**
 * Callback that receives an exception message together with an int code.
 */
public interface ExceptionListener {
    void onException(int code, ExceptionMessage message);
}
