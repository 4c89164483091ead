/*
 * Stand-in for the Agora RTM SDK (io.agora.rtm, 1.x API), which no registry here serves. Clients in one
 * process reach each other through a registry of logged-in clients by user id: login, logout, peer text
 * messages, channel messages (RtmChannel) and (through RtmCallManager) call invitations. Results and events are posted to the main
 * looper, as the real SDK calls back on a thread of its own after the call returns.
 */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    private static final Map<String, RtmClient> ONLINE = new HashMap<>();
    private static Handler handler;

    final RtmClientListener listener;
    final RtmCallManager callManager = new RtmCallManager(this);
    volatile String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    /** Error 8: this client is logged in already. Another client logged in under the same id is put out (state 5, reason 8). */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (this.userId != null) {
            fail(callback, 8, "already logged in");
            return;
        }
        RtmClient old;
        synchronized (ONLINE) {
            old = ONLINE.put(userId, this);
        }
        this.userId = userId;
        if (old != null && old != this) {
            old.userId = null;
            post(() -> {
                if (old.listener != null) old.listener.onConnectionStateChanged(5, 8);
            });
        }
        succeed(callback);
        post(() -> {
            if (listener != null) listener.onConnectionStateChanged(3, 2);
        });
    }

    public void logout(ResultCallback<Void> callback) {
        String id = userId;
        if (id != null) {
            synchronized (ONLINE) {
                ONLINE.remove(id, this);
            }
            userId = null;
        }
        succeed(callback);
        post(() -> {
            if (listener != null) listener.onConnectionStateChanged(1, 6);
        });
    }

    public RtmMessage createMessage() {
        return new RtmMessage(null);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    /** Error 102: not logged in; error 3: the peer is not logged in anywhere in this process. */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        String from = userId;
        if (from == null) {
            fail(callback, 102, "not logged in");
            return;
        }
        RtmClient peer = online(peerId);
        if (peer == null) {
            fail(callback, 3, "peer unreachable");
            return;
        }
        RtmMessage copy = new RtmMessage(message.getText());
        post(() -> {
            if (peer.listener != null) peer.listener.onMessageReceived(copy, from);
        });
        succeed(callback);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public void release() {
        String id = userId;
        if (id != null) {
            synchronized (ONLINE) {
                ONLINE.remove(id, this);
            }
            userId = null;
        }
    }

    static RtmClient online(String userId) {
        synchronized (ONLINE) {
            return ONLINE.get(userId);
        }
    }

    static void post(Runnable task) {
        postDelayed(task, 0);
    }

    static synchronized void postDelayed(Runnable task, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(task, delayMillis);
    }

    static void succeed(ResultCallback<Void> callback) {
        if (callback != null) post(() -> callback.onSuccess(null));
    }

    static void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }
}
