// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// holds the queue of report items that BatchSendTask sends in batches.
package com.kwai.network.core;

public class TaskHolder {
    public static final PendingQueue pendingQueue = new PendingQueue();
}
