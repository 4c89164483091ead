// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): CrashReportConfig only keeps a list of them.
package com.kwai.network.library.crash;

public class CrashUploadRateConfig {
}
