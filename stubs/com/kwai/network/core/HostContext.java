// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the host a template is built in: its context.
package com.kwai.network.core;

import android.content.Context;

public class HostContext {
    public final Context context;

    public HostContext(Context context) {
        this.context = context;
    }
}
