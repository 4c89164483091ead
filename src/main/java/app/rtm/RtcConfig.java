/*
 * Holds RTM client state: the client, an event listener and a volatile login flag, plus a lazy
 * value shared by all instances and one per instance; logError writes error-level logs.
 */
package app.rtm;

import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.agora.rtm.RtmClient;


public final class RtcConfig {
    /**
     * Static, so the CLIENT_FACTORY value is built at most once, on first access, and shared by
     * every RtcConfig.
     */
    public static final Lazy logLazy = LazyKt.lazy(ObjectFactory.CLIENT_FACTORY);
    public RtmClient client;
    public final Lazy connectionLazy;
    public RtmEventBus listener;
    /**
     * Volatile, so a write on one thread is visible to readers on other threads without locking.
     */
    public volatile boolean loggedIn;

    public RtcConfig() {
        this.connectionLazy = LazyKt.lazy(ObjectFactory.OPTIONS_FACTORY);
    }

    public static void logError(String str) {
        Log.e("[ RtmManager ]", str);
    }
}
