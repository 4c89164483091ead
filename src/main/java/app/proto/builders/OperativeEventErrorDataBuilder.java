/*
 * Builds an OperativeEventErrorData message from an error type and a message string. Each one is
 * written through copyOnWrite to the working instance.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.OperativeEventRequestOuterClass$OperativeEventErrorData;

public final class OperativeEventErrorDataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public OperativeEventErrorDataBuilder() {
        super(OperativeEventRequestOuterClass$OperativeEventErrorData.DEFAULT_INSTANCE);
    }

    /**
     * errorType is an OperativeErrorType value and message is free text. The two setters are
     * independent and can be called in either order.
     */
    public final void setErrorType(OperativeErrorType errorType) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventErrorData) this.instance).setErrorType(errorType);
    }

    public final void setMessage(String message) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventErrorData) this.instance).setMessage(message);
    }
}
