// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// the test suite's web view holder: the test suite activity a and the web view's container c, which
// app.tasks.SwitchTask (kind 6) empties and detaches when the test suite closes.
package com.ironsource;

import android.widget.RelativeLayout;
import java.lang.ref.WeakReference;

public class yc_2 {
    public WeakReference<Object> a;
    public RelativeLayout c;

    public yc_2(Object activity, RelativeLayout container) {
        this.a = new WeakReference<>(activity);
        this.c = container;
    }
}
