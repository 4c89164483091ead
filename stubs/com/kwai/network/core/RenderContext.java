// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// what a template is rendered in: the host's context.
package com.kwai.network.core;

import android.content.Context;

public class RenderContext {
    public final Context context;

    public RenderContext(Context context) {
        this.context = context;
    }
}
