/*
 * Builds a DeveloperConsent protobuf message that holds a repeated list of consent options,
 * copying the instance on the first write so built messages stay unchanged.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsent;
import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentOption;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeveloperConsentBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsent.DEFAULT_INSTANCE);
    }

    /**
     * Appends every element of the iterable after any options already present, so calling it twice
     * adds both batches.
     */
    public final void addAllOptions2(Iterable value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsent)this.instance).addAllOptions(value);
    }

    /**
     * Gives a read-only view of the current options. Reading needs no copyOnWrite, and writes go
     * through addAllOptions2.
     */
    public final List<DeveloperConsentOuterClass$DeveloperConsentOption> getOptions() {
        List<DeveloperConsentOuterClass$DeveloperConsentOption> options = ((DeveloperConsentOuterClass$DeveloperConsent)this.instance).getOptionsList();
        return Collections.unmodifiableList(options);
    }
}
