// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package: runs a
// task the SDK posted to the main thread.
package com.kwai.network.core;

public class h7_2 {
    public static void a(Runnable task) {
        task.run();
    }
}
