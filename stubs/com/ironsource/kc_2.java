// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// a task base whose body is a(); app/ui/actions/*TimerTask and *ShowTask extend it.
package com.ironsource;

public abstract class kc_2 implements Runnable {
    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
