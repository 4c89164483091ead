/*
 * Builder for the DiagnosticTag message with no setters of its own, started from that message's
 * default instance through the super constructor.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticTag;

public final class DiagnosticTagBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DiagnosticTagBuilder() {
        super(DiagnosticEventRequestOuterClass$DiagnosticTag.DEFAULT_INSTANCE);
    }
}
