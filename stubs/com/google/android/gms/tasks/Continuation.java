// Stand-in for com.google.android.gms.tasks.Continuation (play-services-tasks), which is not on
// the class path: turns a finished task into the next result.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
