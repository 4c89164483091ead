package app.scheduler;

import hm.z_2;

import km.a1_2;
import km.v0_2;

public abstract class EventEmitter {
    /**
     * Shared event channel with a buffer of 50.
     */
    public static final a1_2 channel = f9.h_2.I(0, 50, 4);

    public static final v0_2 flow = new v0_2(EventEmitter.channel);

    public static void emit(Object event) {
        // Each emit launches its own coroutine, so ordering between events is not guaranteed.
        z_2.I(new EmitEvent(event, null));
    }
}
