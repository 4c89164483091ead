// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the report items waiting to be sent.
package com.kwai.network.core;

import java.util.ArrayList;
import java.util.List;

public class PendingQueue {
    public final List items = new ArrayList();

    public synchronized long size() {
        return items.size();
    }

    /** Takes up to count items off the front. */
    public synchronized List take(int count) {
        List batch = new ArrayList(items.subList(0, Math.min(count, items.size())));
        items.subList(0, batch.size()).clear();
        return batch;
    }
}
