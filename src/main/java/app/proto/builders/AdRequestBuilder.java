/*
 * Assembles an AdRequest message one field at a time. The constructor seeds the builder with
 * AdRequest's default instance. Each setter first calls copyOnWrite() and then writes one field on
 * the instance cast to AdRequest. The caller supplies device info, session counters, campaign
 * state, placement and webview version, while the impression-configuration flag is hard-coded.
 * Setters may run in any order or repeat, and the last call for a field wins.
 */
package app.proto.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdRequestOuterClass$AdRequest;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Fields that are never set keep protobuf defaults from the default instance: zero, empty
     * bytes or string, and no sub-message.
     */
    public AdRequestBuilder() {
        super(AdRequestOuterClass$AdRequest.DEFAULT_INSTANCE);
    }

    public final void setCampaignState(CampaignStateOuterClass$CampaignState value) {
        // copyOnWrite() must come before each write so the change lands on an instance this
        // builder may mutate, not on a message an earlier build() returned.
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setCampaignState(value);
    }

    public final void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setDynamicDeviceInfo(value);
    }

    public final void setImpressionOpportunityId(ByteString value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setImpressionOpportunityId(value);
    }

    public final void setPlacementId(String value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setPlacementId(value);
    }

    // Always requests the impression configuration.
    public final void setRequestImpressionConfiguration() {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setRequestImpressionConfiguration(true);
    }

    public final void setSessionCounters(SessionCountersOuterClass$SessionCounters value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setSessionCounters(value);
    }

    public final void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setStaticDeviceInfo(value);
    }

    public final void setWebviewVersion(int value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setWebviewVersion(value);
    }
}
