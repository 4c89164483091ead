/*
 * Builds an Error message whose only field set here is its error text. setErrorText fills it with
 * a fixed parse-failure message, and callers cannot supply their own.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ErrorOuterClass$Error;

public final class ErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ErrorBuilder() {
        super(ErrorOuterClass$Error.DEFAULT_INSTANCE);
    }

    public final void setErrorText() {
        copyOnWrite();
        ((ErrorOuterClass$Error) this.instance).setErrorText("ERROR: Could not parse response from gateway service");
    }
}
