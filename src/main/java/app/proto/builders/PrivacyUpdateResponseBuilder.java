/*
 * Protobuf lite builder for the privacy update response message; it adds no setters and begins
 * from that message's default instance.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse;

/**
 * Builder for {@code PrivacyUpdateResponse} messages.
 */
public final class PrivacyUpdateResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PrivacyUpdateResponseBuilder() {
        super(PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse.DEFAULT_INSTANCE);
    }
}
