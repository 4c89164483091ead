/*
 * A Runnable that forwards one progress update, the stored start and end index, to the owning
 * image load task's progress listener, together with that task's uri and target view.
 */
package com.kwai.network.core;

public class DispatchTask implements Runnable {
    public final ImageLoadTask owner;
    public final int startIndex;
    public final int endIndex;

    public DispatchTask(ImageLoadTask owner, int startIndex, int endIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void run() {
        ImageLoadTask task = this.owner;
        task.progressListener.onProgress(task.uri, task.target.getView(), this.startIndex, this.endIndex);
    }
}
