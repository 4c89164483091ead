/*
 * Protobuf lite builder for the initialization response message; it adds no setters and starts
 * from that message's default instance.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.InitializationResponseOuterClass$InitializationResponse;

/**
 * Builder for {@code InitializationResponse} messages.
 */
public final class InitializationResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public InitializationResponseBuilder() {
        super(InitializationResponseOuterClass$InitializationResponse.DEFAULT_INSTANCE);
    }
}
