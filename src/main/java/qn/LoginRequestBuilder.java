package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$LoginRequest;

/**
 * Builder of Basic$LoginRequest; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class LoginRequestBuilder extends
        GeneratedMessageLite.Builder<Basic$LoginRequest, LoginRequestBuilder> {
    public LoginRequestBuilder() {
        super(Basic$LoginRequest.getDefaultInstance());
    }
}
