package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$PushMessage;

/**
 * Builder of Basic$PushMessage; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class PushMessageBuilder extends
        GeneratedMessageLite.Builder<Basic$PushMessage, PushMessageBuilder> {
    public PushMessageBuilder() {
        super(Basic$PushMessage.getDefaultInstance());
    }
}
