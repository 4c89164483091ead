// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the R8-merged runnable wrappers; ThreadUtils.postDelayed wraps its runnable in a SwitchTask.
package com.kwai.network.core;

public final class TaskWrappers {
    private TaskWrappers() {
    }

    /** Runs the wrapped runnable; kind names which merged lambda it was. */
    public static final class SwitchTask implements Runnable {
        public final Runnable runnable;
        public final int kind;

        public SwitchTask(Runnable runnable, int kind) {
            this.runnable = runnable;
            this.kind = kind;
        }

        @Override
        public void run() {
            runnable.run();
        }
    }
}
