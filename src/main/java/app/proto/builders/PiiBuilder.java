/*
 * Builds the Pii protobuf message that holds the advertising id and open advertising tracking id
 * as raw bytes. Each setter copies the instance before writing, so built messages stay unchanged.
 */
package app.proto.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.PiiOuterClass$Pii;

public final class PiiBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PiiBuilder() {
        super(PiiOuterClass$Pii.DEFAULT_INSTANCE);
    }

    public final void setAdvertisingId2(ByteString value) {
        copyOnWrite();
        ((PiiOuterClass$Pii)this.instance).setAdvertisingId(value);
    }

    public final void setOpenAdvertisingTrackingId2(ByteString value) {
        copyOnWrite();
        ((PiiOuterClass$Pii)this.instance).setOpenAdvertisingTrackingId(value);
    }
}
