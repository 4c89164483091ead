package app.callback2;

import u.ViewModelScopes;

public final class CallbackAdapter extends ViewModelScopes {

    public final int kind;
    public final ItemCallbacks delegate;

    /**
     * The delegate may be null, in which case both hooks do nothing.
     */
    public CallbackAdapter(ItemCallbacks itemCallback, int kind) {
        this.kind = kind;
        this.delegate = itemCallback;
    }

    @Override
    public final void I(AdInfo attachStateChangeEvent) {
        int kind = this.kind;
        ItemCallbacks itemCallback = this.delegate;
        // Both branches forward the same way, so kind does not change what happens.
        switch (kind) {
            case 0:
                if (itemCallback != null) {
                    itemCallback.onAdded(attachStateChangeEvent);
                    return;
                }
                return;
            default:
                if (itemCallback != null) {
                    itemCallback.onAdded(attachStateChangeEvent);
                    return;
                }
                return;
        }
    }

    @Override
    public final void J(AdInfo attachStateChangeEvent) {
        int kind = this.kind;
        ItemCallbacks itemCallback = this.delegate;
        // As in I, every kind forwards to the delegate, and a null delegate drops the event
        // silently.
        switch (kind) {
            case 0:
                if (itemCallback != null) {
                    itemCallback.onRemoved(attachStateChangeEvent);
                    return;
                }
                return;
            default:
                if (itemCallback != null) {
                    itemCallback.onRemoved(attachStateChangeEvent);
                    return;
                }
                return;
        }
    }
}
