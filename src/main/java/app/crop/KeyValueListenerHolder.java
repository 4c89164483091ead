/*
 * Wraps one OnKeyValueResultCallbackListener in a holder whose final field is set once in the
 * constructor.
 */
package app.crop;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public final class KeyValueListenerHolder {
    public final OnKeyValueResultCallbackListener listener;

    public KeyValueListenerHolder(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        this.listener = onKeyValueResultCallbackListener;
    }
}
