/*
 * Builds one DeveloperConsentOption protobuf message with a type, a custom type string and a
 * value, each written through copyOnWrite onto the builder's own copy. DeveloperConsentBuilder
 * holds a list of these option messages.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentOption;

public final class DeveloperConsentOptionBuilder extends GeneratedMessageLite.Builder implements DeveloperConsentOptionOrBuilder {
    public DeveloperConsentOptionBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsentOption.DEFAULT_INSTANCE);
    }

    /**
     * Reads the type from the current message, so until setType2 is called it returns the default
     * instance's value.
     */
    public final CallPopupFragment getType2() {
        return ((DeveloperConsentOuterClass$DeveloperConsentOption)this.instance).getType();
    }

    public final void setCustomType2(String value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption)this.instance).setCustomType(value);
    }

    public final void setType2(CallPopupFragment value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption)this.instance).setType(value);
    }

    public final void setValue2(OpenChatAction value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption)this.instance).setValue(value);
    }
}
