// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package: the
// switch config holder; b(model) takes a newly fetched config, a(holder) applies the current one.
package com.kwai.network.core;

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

public class cq {
    private static AllianceSwitchModel current;

    public AllianceSwitchModel model;

    public static void b(AllianceSwitchModel model) {
        current = model;
    }

    public static void a(cq holder) {
        holder.model = current;
    }
}
