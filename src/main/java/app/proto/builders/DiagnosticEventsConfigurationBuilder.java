/*
 * Produces a DiagnosticEventsConfiguration with hard-coded values. Each of the four setters takes
 * no argument, calls copyOnWrite() and then writes one constant, so a caller chooses only which
 * fields to set, not what they hold. Any field whose setter is never called keeps the default
 * instance's value.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;

public final class DiagnosticEventsConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DiagnosticEventsConfigurationBuilder() {
        super(NativeConfigurationOuterClass$DiagnosticEventsConfiguration.DEFAULT_INSTANCE);
    }

    // Always enables diagnostic events.
    public final void setEnabled() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setEnabled(true);
    }

    // Fixed batch interval of 1000 ms.
    public final void setMaxBatchIntervalMs() {
        // Calling this or any other setter here a second time writes the same constant again, so
        // repeated calls leave the message unchanged.
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchIntervalMs(1000);
    }

    // Fixed batch size of one event.
    public final void setMaxBatchSize() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchSize(1);
    }

    // Always disables TTM.
    public final void setTtmEnabled() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setTtmEnabled(false);
    }
}
