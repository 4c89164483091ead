/*
 * Protobuf lite builder for a diagnostic event request that holds a batch list of events; it can
 * append many entries at once, empty the batch or read it back.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@code DiagnosticEventRequest} messages.
 */
public final class DiagnosticEventRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DiagnosticEventRequestBuilder() {
        super(DiagnosticEventRequestOuterClass$DiagnosticEventRequest.DEFAULT_INSTANCE);
    }

    /**
     * Appends every element of the iterable after the entries already in the batch.
     */
    public final void addAllBatch2(Iterable iterable) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).addAllBatch(iterable);
    }

    public final void clearBatch2() {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).clearBatch();
    }

    /**
     * Returns a read-only view of the batch, so change it only through the add and clear methods.
     */
    public final List getBatchList2() {
        return Collections.unmodifiableList(((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).getBatchList());
    }
}
