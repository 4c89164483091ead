// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a report task sent to a URL (BatchSendTask). Ad services are not rebuilt here, so
// send reaches no server and answers as failed, which keeps the items queued.
package com.kwai.network.core;

import java.util.List;

public abstract class BaseTask {
    public final String url;

    public BaseTask(String url) {
        this.url = url;
    }

    public abstract void execute();

    public abstract void onResult(int code, String message);

    public void send(List items) {
        AdLogger.info("BaseTask", "not sent (no report server): " + url + " " + items.size() + " items");
        onResult(-1, "no report server");
    }
}
