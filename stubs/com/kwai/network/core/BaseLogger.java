// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the base of the SDK's named loggers (RewardLogger), which give their tag.
package com.kwai.network.core;

public abstract class BaseLogger {
    public abstract String getTag();

    /** Logs a message of one ad request (by its track id) under this logger's tag. */
    public void log(String trackId, String message) {
        AdLogger.info(getTag(), "trackId = " + trackId + " " + message);
    }
}
