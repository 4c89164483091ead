/*
 * Fills a Timestamps message with a long session timestamp and a protobuf Timestamp, each setter
 * calling copyOnWrite() before writing.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import gateway.v1.TimestampsOuterClass$Timestamps;

public final class TimestampsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimestampsBuilder() {
        super(TimestampsOuterClass$Timestamps.DEFAULT_INSTANCE);
    }

    /**
     * The long is stored unchecked, and its unit is not fixed here, so callers must agree on it.
     */
    public final void setSessionTimestamp(long value) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setSessionTimestamp(value);
    }

    public final void setTimestamp(Timestamp value) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setTimestamp(value);
    }
}
