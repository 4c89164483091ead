/*
 * Protobuf lite builder for an ad player config request. Each setter calls copyOnWrite and then
 * writes one field (configuration token, impression opportunity id or placement id) directly onto
 * the wrapped message instance.
 */
package app.proto.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest;

/**
 * Builder for {@code AdPlayerConfigRequest} messages.
 */
public final class AdPlayerConfigRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdPlayerConfigRequestBuilder() {
        super(AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest.DEFAULT_INSTANCE);
    }

    /**
     * copyOnWrite runs before the write so that a message already returned by build() is not
     * changed by later setter calls.
     */
    public final void setConfigurationToken2(ByteString byteString) {
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setConfigurationToken(byteString);
    }

    public final void setImpressionOpportunityId3(ByteString byteString) {
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setImpressionOpportunityId(byteString);
    }

    public final void setPlacementId2(String str) {
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setPlacementId(str);
    }
}
