// Stand-in for com.google.android.gms.tasks.OnCompleteListener (play-services-tasks), which is not
// on the class path: told when a task has finished, successfully or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
