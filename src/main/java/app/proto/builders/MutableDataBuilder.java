/*
 * Protobuf lite builder for the mutable data message, starting from its default instance and
 * adding no setters.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.MutableDataOuterClass$MutableData;

/**
 * Builder for {@code MutableData} messages.
 */
public final class MutableDataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MutableDataBuilder() {
        super(MutableDataOuterClass$MutableData.DEFAULT_INSTANCE);
    }
}
