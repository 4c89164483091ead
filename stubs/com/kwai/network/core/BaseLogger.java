// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the base of the SDK's named loggers (RewardLogger), which give their tag.
package com.kwai.network.core;

public abstract class BaseLogger {
    public abstract String getTag();
}
