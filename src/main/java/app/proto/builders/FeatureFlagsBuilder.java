/*
 * Starts a FeatureFlags builder from the message's default instance and adds no field setters;
 * changes go through inherited builder methods.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$FeatureFlags;

public final class FeatureFlagsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FeatureFlagsBuilder() {
        super(NativeConfigurationOuterClass$FeatureFlags.DEFAULT_INSTANCE);
    }
}
