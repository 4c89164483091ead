// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks, not on the
// class path): completes one Task with a result or an exception, as app/installation does.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private Task<T> task;

    public synchronized Task<T> getTask() {
        return task;
    }

    public synchronized void setResult(T result) {
        if (task != null) {
            throw new IllegalStateException("Task is already complete");
        }
        task = Task.forResult(result);
    }

    public synchronized boolean trySetResult(T result) {
        if (task != null) {
            return false;
        }
        task = Task.forResult(result);
        return true;
    }

    public synchronized boolean trySetException(Exception exception) {
        if (task != null) {
            return false;
        }
        task = Task.forException(exception);
        return true;
    }
}
