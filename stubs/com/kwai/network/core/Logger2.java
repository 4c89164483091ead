// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the logger interface LogAdapter implements.
package com.kwai.network.core;

public interface Logger2 {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warning(String tag, String msg);

    void error(String tag, String msg, Throwable tr);
}
