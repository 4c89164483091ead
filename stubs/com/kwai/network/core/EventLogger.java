// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the base of the SDK's event loggers (RewardCustomerLogger): category, aspect ratio and name.
package com.kwai.network.core;

public abstract class EventLogger {
    public abstract LoggerCategory getCategory();

    public abstract float getAspectRatio();

    public abstract String getLoggerName();
}
