// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a running duration: when started (elapsedRealtime ms, 0 when paused) and the time summed so far.
package com.kwai.network.core;

public class DurationTimer {
    public long startTime;
    public long elapsedTime;
}
