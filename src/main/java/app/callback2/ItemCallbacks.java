package app.callback2;

/**
 * Receiver for item add, remove, reset and lifecycle events.
 */
public abstract class ItemCallbacks {

    public abstract void onAdded(AdInfo attachStateChangeEvent);

    public abstract void onRemoved(AdInfo attachStateChangeEvent);

    public abstract void onReset();

    public abstract void onStart();

    public abstract void onStop();
}
