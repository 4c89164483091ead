// Stand-in for the Kwai ads SDK's protobuf-nano parse exception (InvalidProtocolBufferNanoException, moved
// here by R8; the SDK is not served).
package com.kwai.network.core;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
