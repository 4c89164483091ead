/*
 * Marker type with no members beyond MessageLiteOrBuilder, implemented by
 * DeveloperConsentOptionBuilder.
 */
package app.proto.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOptionOrBuilder extends MessageLiteOrBuilder {
}
