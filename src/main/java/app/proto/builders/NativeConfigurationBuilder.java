/*
 * Builds a NativeConfiguration message from sub-messages. The constructor starts from the default
 * instance, and each setter calls copyOnWrite() before storing one sub-message on the cast
 * instance. Four setters take the same RequestPolicy type but fill different fields (ad, init,
 * operative event, other), so passing a policy to the wrong one still compiles.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$NativeConfiguration;
import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;

public final class NativeConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NativeConfigurationBuilder() {
        super(NativeConfigurationOuterClass$NativeConfiguration.DEFAULT_INSTANCE);
    }

    public final void setAdPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setAdPolicy(value);
    }

    /**
     * Takes a DiagnosticEventsConfiguration message, the type DiagnosticEventsConfigurationBuilder
     * produces; a later call replaces any earlier value for this field.
     */
    public final void setDiagnosticEvents(NativeConfigurationOuterClass$DiagnosticEventsConfiguration value) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setDiagnosticEvents(value);
    }

    public final void setInitPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setInitPolicy(value);
    }

    public final void setOperativeEventPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOperativeEventPolicy(value);
    }

    public final void setOtherPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOtherPolicy(value);
    }
}
