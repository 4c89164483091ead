package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$HeartBeatRequest;

/**
 * Builder of Basic$HeartBeatRequest; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class HeartBeatRequestBuilder extends
        GeneratedMessageLite.Builder<Basic$HeartBeatRequest, HeartBeatRequestBuilder> {
    public HeartBeatRequestBuilder() {
        super(Basic$HeartBeatRequest.getDefaultInstance());
    }
}
