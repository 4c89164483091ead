package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$AppShowStateResponse;

/**
 * Builder of Basic$AppShowStateResponse; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class AppShowStateResponseBuilder extends
        GeneratedMessageLite.Builder<Basic$AppShowStateResponse, AppShowStateResponseBuilder> {
    public AppShowStateResponseBuilder() {
        super(Basic$AppShowStateResponse.getDefaultInstance());
    }
}
