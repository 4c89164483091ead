/*
 * A send task that takes batches of ten from a shared static pending queue and sends them. When
 * any result arrives, it puts its own items back into that queue.
 */
package com.kwai.network.core;

import java.util.List;

public class BatchSendTask extends BaseTask {
    public final TaskHolder owner;
    public final List items;

    public BatchSendTask(TaskHolder owner, String url, List items) {
        super(url);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void execute() {
        PendingQueue queue = TaskHolder.pendingQueue;
        // keep sending in batches of 10 while enough items are pending
        if (queue.size() >= 10L) {
            TaskHolder holder = this.owner;
            List batch = queue.take(10);
            // The new task holds the removed batch as its items, so if it gets a result, onResult
            // can return exactly those items to the queue.
            new BatchSendTask(holder, Endpoints.BATCH_URL, batch).send(batch);
        }
    }

    @Override
    public void onResult(int code, String message) {
        PendingQueue queue = TaskHolder.pendingQueue;
        List failedItems = this.items;
        // The code and message are ignored: every result re-queues this task's items at the end of
        // the pending list.
        queue.items.addAll(failedItems);
    }
}
