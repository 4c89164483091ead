/*
 * Fills a Campaign message field by field: payload bytes and their version, an impression
 * opportunity id, a placement id, and load and show timestamps. Each setter calls copyOnWrite
 * before writing to the working instance, so messages already built keep their old values.
 */
package app.proto.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.TimestampsOuterClass$Timestamps;

/**
 * CampaignOrBuilder adds nothing beyond MessageLiteOrBuilder, so this builder can be passed where
 * either type is expected.
 */
public final class CampaignBuilder extends GeneratedMessageLite.Builder implements CampaignOrBuilder {
    /**
     * Starts from the Campaign default instance, so any field left unset reads as its default
     * value.
     */
    public CampaignBuilder() {
        super(CampaignStateOuterClass$Campaign.DEFAULT_INSTANCE);
    }

    public final void setData(ByteString value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setData(value);
    }

    public final void setDataVersion(int value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setDataVersion(value);
    }

    public final void setImpressionOpportunityId(ByteString value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setImpressionOpportunityId(value);
    }

    public final void setLoadTimestamp(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setLoadTimestamp(value);
    }

    public final void setPlacementId(String value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setPlacementId(value);
    }

    public final void setShowTimestamp(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setShowTimestamp(value);
    }
}
