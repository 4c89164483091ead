/*
 * Protobuf lite builder for session counters holding two integer counts, load requests and load
 * requests adm. Getters read the wrapped instance directly, while setters call copyOnWrite first.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.SessionCountersOuterClass$SessionCounters;

/**
 * Builder for {@code SessionCounters} messages.
 */
public final class SessionCountersBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionCountersBuilder() {
        super(SessionCountersOuterClass$SessionCounters.DEFAULT_INSTANCE);
    }

    /**
     * Reads without copyOnWrite, since reading never changes the instance.
     */
    public final int getLoadRequests2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequests();
    }

    public final int getLoadRequestsAdm2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequestsAdm();
    }

    /**
     * Replaces the count outright; to increment it, read with the getter, add one and set the sum,
     * so 4 becomes 5.
     */
    public final void setLoadRequests2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequests(i);
    }

    public final void setLoadRequestsAdm2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequestsAdm(i);
    }
}
