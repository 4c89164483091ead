package app.rtm;

import android.util.Log;

import core.CallSettings;

import io.agora.rtm.RtmClient;

import app.call.util.LazyUtils;

public final class RtcConfig {
    /**
     * Static, so every instance shares it, while connectionLazy is created per instance.
     */
    public static final CallSettings logLazy = LazyUtils.lazy(ObjectFactory.CLIENT_FACTORY);
    public RtmClient client;
    public final CallSettings connectionLazy;
    public RtmEventBus listener;
    /**
     * Volatile, so a write is visible to other threads without locking.
     */
    public volatile boolean loggedIn;

    public RtcConfig() {
        this.connectionLazy = LazyUtils.lazy(ObjectFactory.OPTIONS_FACTORY);
    }

    public static void logError(String str) {
        Log.e("[ RtmManager ]", str);
    }
}
