package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$LoginResponse;

/**
 * Builder of Basic$LoginResponse; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class LoginResponseBuilder extends
        GeneratedMessageLite.Builder<Basic$LoginResponse, LoginResponseBuilder> {
    public LoginResponseBuilder() {
        super(Basic$LoginResponse.getDefaultInstance());
    }
}
