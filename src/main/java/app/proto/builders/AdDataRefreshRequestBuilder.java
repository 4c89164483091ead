/*
 * Builds an AdDataRefreshRequest protobuf message step by step, starting from its default
 * instance. Each setter calls copyOnWrite before writing, so the shared default instance and any
 * message already returned by build stay unchanged, and the write goes to the builder's own copy.
 * The refresh token and impression opportunity id are raw ByteString fields, while campaign state,
 * session counters and both device info parts are whole nested messages.
 */
package app.proto.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdDataRefreshRequestOuterClass$AdDataRefreshRequest;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdDataRefreshRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdDataRefreshRequestBuilder() {
        super(AdDataRefreshRequestOuterClass$AdDataRefreshRequest.DEFAULT_INSTANCE);
    }

    /**
     * Setters return void, so calls cannot be chained. Set each field in its own statement and
     * call build once at the end.
     */
    public final void setAdDataRefreshToken2(ByteString value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)this.instance).setAdDataRefreshToken(value);
    }

    public final void setCampaignState2(CampaignStateOuterClass$CampaignState value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)this.instance).setCampaignState(value);
    }

    public final void setDynamicDeviceInfo2(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)this.instance).setDynamicDeviceInfo(value);
    }

    public final void setImpressionOpportunityId2(ByteString value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)this.instance).setImpressionOpportunityId(value);
    }

    public final void setSessionCounters2(SessionCountersOuterClass$SessionCounters value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)this.instance).setSessionCounters(value);
    }

    public final void setStaticDeviceInfo2(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)this.instance).setStaticDeviceInfo(value);
    }
}
