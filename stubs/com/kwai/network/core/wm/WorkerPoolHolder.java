// Stand-in for the Kwai ads SDK's holder of a download WorkerPool (the SDK is not served).
package com.kwai.network.core.wm;

public class WorkerPoolHolder {
    public final WorkerPool pool;

    public WorkerPoolHolder(WorkerPool pool) {
        this.pool = pool;
    }
}
