// Stand-in for an ironSource mediation 7.x internal enum (obfuscated name, not in the served 8.10.0 SDK):
// the frequency-capping unit that frequency.FrequencyCapSwitchMap switches on.
package com.ironsource;

public enum pb_2 {
    PER_DAY,
    PER_HOUR
}
