/*
 * Receives Agora RTM client callbacks and fans each one out to a lazily created list of
 * RtmEventHandler objects. Connection changes, incoming messages and token expiry each choose a
 * dispatcher, which is invoked once per handler. Online-status and privilege-warning callbacks are
 * ignored.
 */
package app.rtm;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;


public final class RtmEventBus implements RtmClientListener {
    /**
     * LIST_FACTORY builds the list on first use, and dispatch uses that same list object as its
     * lock.
     */
    public final Lazy listenersLazy = LazyKt.lazy(ObjectFactory.LIST_FACTORY);

    public final List getListeners() {
        return (List) this.listenersLazy.getValue();
    }

    // Runs the callback for every registered handler while holding the list's lock.
    public final void dispatch(Function1 callback) {
        // Handlers run on the caller's thread while the lock is held, so a slow handler delays any
        // other code that locks the same list.
        synchronized (getListeners()) {
            for (RtmEventHandler rtmEventHandler : (List<RtmEventHandler>) getListeners()) {
                callback.invoke(rtmEventHandler);
            }
        }
    }

    @Override
    public final void onConnectionStateChanged(int i, int i2) {
        // The three checks are independent, so one call can dispatch more than once; for example i
        // = 5 with i2 = 7 runs CALLBACK_DISPATCH and then ACK_DISPATCH.
        if (i == 1) {
            dispatch(CallbackDispatcher.NOTIFY_DISPATCH);
        }
        if (i == 5) {
            dispatch(CallbackDispatcher.CALLBACK_DISPATCH);
        }
        if (i2 == 7) {
            dispatch(CallbackDispatcher.ACK_DISPATCH);
        }
    }

    @Override
    public final void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        // A null message is dropped before any handler sees it, while peerId is passed on without
        // a check.
        if (rtmMessage == null) {
            return;
        }
        dispatch(new RtmMessageHandler(rtmMessage, peerId));
    }

    @Override
    public final void onPeersOnlineStatusChanged(Map map) {
    }

    @Override
    public final void onTokenExpired() {
        dispatch(CallbackDispatcher.CLEAR_DISPATCH);
    }

    @Override
    public final void onTokenPrivilegeWillExpire() {
    }
}
