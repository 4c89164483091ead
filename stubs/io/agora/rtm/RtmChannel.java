/*
 * Stand-in for the Agora RTM SDK's channel (io.agora.rtm 1.x): a channel of one process's clients. A joined
 * channel gets the text messages that another joined member sends to it; the sender does not get its own.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final Map<String, List<RtmChannel>> JOINED = new HashMap<>();

    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    /** Error 102: the client is not logged in. */
    public void join(ResultCallback<Void> callback) {
        if (client.userId == null) {
            RtmClient.fail(callback, 102, "not logged in");
            return;
        }
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.computeIfAbsent(id, k -> new ArrayList<>());
            if (!members.contains(this)) members.add(this);
        }
        RtmClient.succeed(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        release();
        RtmClient.succeed(callback);
    }

    /** Error 102: not logged in; error 5: this channel is not joined. */
    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        String from = client.userId;
        if (from == null) {
            RtmClient.fail(callback, 102, "not logged in");
            return;
        }
        List<RtmChannel> others = new ArrayList<>();
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.get(id);
            if (members == null || !members.contains(this)) {
                RtmClient.fail(callback, 5, "channel not joined");
                return;
            }
            for (RtmChannel member : members) {
                if (member != this) others.add(member);
            }
        }
        RtmChannelMember sender = new RtmChannelMember(from);
        for (RtmChannel member : others) {
            RtmMessage copy = new RtmMessage(message.getText());
            RtmClient.post(() -> {
                if (member.listener != null) member.listener.onMessageReceived(copy, sender);
            });
        }
        RtmClient.succeed(callback);
    }

    public void release() {
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.get(id);
            if (members != null && members.remove(this) && members.isEmpty()) JOINED.remove(id);
        }
    }
}
