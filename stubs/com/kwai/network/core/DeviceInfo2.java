// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the crash-report device settings that CrashReportConfig fills.
package com.kwai.network.core;

public class DeviceInfo2 {
    public String userToken;
    public int maxFileCount;
    public String logDir;
    public int priority;
}
