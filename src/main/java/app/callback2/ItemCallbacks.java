package app.callback2;

/**
 * Receiver for item add, remove, reset and lifecycle events.
 */
public abstract class ItemCallbacks implements AudioCompletionListener {

    public abstract void onAdded(AdInfo attachStateChangeEvent);

    public abstract void onRemoved(AdInfo attachStateChangeEvent);

    public abstract void onReset();

    public abstract void onStart();

    public abstract void onStop();

    /** A rewarded video shown to these callbacks was watched to its reward; the impression events carry what they need. */
    @Override
    public void onCompletion() {
    }
}
