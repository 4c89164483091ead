package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ec_2;

import gateway.v1.PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest;

/**
 * Builder with no field setters; it starts from the default instance.
 */
public final class PrivacyUpdateRequestBuilder extends GeneratedMessageLite.Builder implements ec_2 {
    public PrivacyUpdateRequestBuilder() {
        super(PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest.DEFAULT_INSTANCE);
    }
}
