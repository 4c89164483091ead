/*
 * Marker interface that adds no methods to the lite read interface.
 */
package app.proto.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DiagnosticEventOrBuilder extends MessageLiteOrBuilder {}
