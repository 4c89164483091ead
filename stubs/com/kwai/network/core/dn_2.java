// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package: a
// pending SDK task; a(task) runs its body once.
package com.kwai.network.core;

public class dn_2 {
    private final Runnable body;
    private boolean done;

    public dn_2(Runnable body) {
        this.body = body;
    }

    public static void a(dn_2 task) {
        if (!task.done) {
            task.done = true;
            task.body.run();
        }
    }
}
