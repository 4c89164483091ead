// Stand-in for androidx.work's JobListenableFuture (internal to work-runtime): a coroutine job seen
// as a ListenableFuture, finished through its underlying SettableFuture when the job completes.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public class JobListenableFuture_2<R> {
    public final SettableFuture<R> underlying = SettableFuture.create();
}
