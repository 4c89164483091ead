// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package: reports
// an error the SDK caught (here it is only logged).
package com.kwai.network.core;

import android.util.Log;

public class d9_2 {
    public static void a(Throwable error) {
        Log.w("KwaiSdk", "reported", error);
    }
}
