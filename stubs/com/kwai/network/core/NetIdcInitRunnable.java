// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// sets up the network's server selection (IDC). Ad services are not rebuilt here, so
// there is no server list to fetch: it only marks the setup done.
package com.kwai.network.core;

import android.content.Context;

public class NetIdcInitRunnable implements Runnable {
    public final Context context;

    public NetIdcInitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        NetIdcManager.initializeCompleted = true;
        NetIdcManager.isInitializing = false;
    }
}
