package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$AppShowStateRequest;

/**
 * Builder of Basic$AppShowStateRequest; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class AppShowStateRequestBuilder extends
        GeneratedMessageLite.Builder<Basic$AppShowStateRequest, AppShowStateRequestBuilder> {
    public AppShowStateRequestBuilder() {
        super(Basic$AppShowStateRequest.getDefaultInstance());
    }
}
