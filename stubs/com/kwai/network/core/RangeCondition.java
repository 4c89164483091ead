// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// hears a download's progress (HttpUtils.openConnection2): its start, each chunk read (answering
// true stops the copy), and its end.
package com.kwai.network.core;

public interface RangeCondition {
    void onStart();

    boolean onProgress(long downloaded, long total);

    void onFinish();
}
