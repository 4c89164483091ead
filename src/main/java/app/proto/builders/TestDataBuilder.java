/*
 * Builder for the TestData message, seeded with its default instance and offering no field setters
 * beyond the inherited ones.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.TestDataOuterClass$TestData;

public final class TestDataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TestDataBuilder() {
        super(TestDataOuterClass$TestData.DEFAULT_INSTANCE);
    }
}
