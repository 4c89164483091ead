// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// a holder whose flag f app.tasks.SwitchTask (kind 1) raises from the main thread.
package com.ironsource;

public class ld_2 {
    public boolean f;
}
