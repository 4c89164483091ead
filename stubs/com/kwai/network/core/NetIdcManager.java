// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the state of the network's server-selection (IDC) setup that NetworkInitTask starts.
package com.kwai.network.core;

import android.content.Context;

public final class NetIdcManager {
    public static volatile boolean initializeCompleted;
    public static volatile boolean isInitializing;
    public static Context appContext;

    private NetIdcManager() {
    }
}
