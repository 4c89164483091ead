package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$HeartBeatResponse;

/**
 * Builder of Basic$HeartBeatResponse; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class HeartBeatResponseBuilder extends
        GeneratedMessageLite.Builder<Basic$HeartBeatResponse, HeartBeatResponseBuilder> {
    public HeartBeatResponseBuilder() {
        super(Basic$HeartBeatResponse.getDefaultInstance());
    }
}
