// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package: a
// pending SDK task; b(task) runs its body once.
package com.kwai.network.core;

public class qm_2 {
    private final Runnable body;
    private boolean done;

    public qm_2(Runnable body) {
        this.body = body;
    }

    public static void b(qm_2 task) {
        if (!task.done) {
            task.done = true;
            task.body.run();
        }
    }
}
