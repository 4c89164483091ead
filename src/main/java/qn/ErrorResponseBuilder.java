package qn;

import com.google.protobuf.GeneratedMessageLite;

import toheart.pb.Basic$ErrorResponse;

/**
 * Builder of Basic$ErrorResponse; the message hands it out from newBuilder() and creates it for
 * NEW_BUILDER.
 */
public final class ErrorResponseBuilder extends
        GeneratedMessageLite.Builder<Basic$ErrorResponse, ErrorResponseBuilder> {
    public ErrorResponseBuilder() {
        super(Basic$ErrorResponse.getDefaultInstance());
    }
}
