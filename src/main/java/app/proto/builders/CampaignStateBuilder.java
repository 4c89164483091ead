/*
 * Keeps a CampaignState message with two repeated lists of campaigns, loaded and shown. Each list
 * is appended to in bulk and read back through a view that cannot be modified.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$CampaignState;

import java.util.Collections;
import java.util.List;

public final class CampaignStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CampaignStateBuilder() {
        super(CampaignStateOuterClass$CampaignState.DEFAULT_INSTANCE);
    }

    /**
     * values is a raw Iterable, so the compiler does not check its element type. Every element is
     * appended after copyOnWrite.
     */
    public final void addAllLoadedCampaigns(Iterable values) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addAllLoadedCampaigns(values);
    }

    public final void addAllShownCampaigns(Iterable values) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addAllShownCampaigns(values);
    }

    /**
     * Wraps the message's list in an unmodifiable view, so callers must use the addAll methods to
     * change it.
     */
    public final List getLoadedCampaignsList() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getLoadedCampaignsList());
    }

    public final List getShownCampaignsList() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getShownCampaignsList());
    }
}
