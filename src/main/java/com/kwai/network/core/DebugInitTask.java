/*
 * A plugin whose init does nothing; it only reports a fixed name, a fixed code, and a fixed error
 * text that shows both debug flags as false.
 */
package com.kwai.network.core;

import android.content.Context;

public final class DebugInitTask extends AbstractPlugin {

    @Override
    public String getName() {
        return "DebugInitTask";
    }

    @Override
    public int getCode() {
        return 1002010;
    }

    @Override
    public void init(Context application) {
    }

    @Override
    public String formatError(Throwable throwable) {
        return "Debug Task Error " + "enableInitCrash:" + "false" + " " + "enableInitTaskError:" + "false";
    }
}
