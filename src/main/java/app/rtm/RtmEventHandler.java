/*
 * Abstract base for the handlers that RtmEventBus holds; each subclass supplies handle.
 */
package app.rtm;

public abstract class RtmEventHandler {
    public abstract void handle();
}
