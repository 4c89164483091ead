package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$Message;

/**
 * Builder of Basic$Message; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class MessageBuilder extends
        GeneratedMessageLite.Builder<Basic$Message, MessageBuilder> {
    public MessageBuilder() {
        super(Basic$Message.getDefaultInstance());
    }
}
