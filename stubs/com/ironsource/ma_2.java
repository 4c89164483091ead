// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// a task whose body is s(); app.tasks.SwitchTask (kind 4) runs it.
package com.ironsource;

public abstract class ma_2 {
    public abstract void s();
}
