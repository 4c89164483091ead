// Stand-in for the Kwai ads SDK's protobuf-nano wire-format helpers (WireFormatNano, moved here by R8; the
// SDK is not served): the members the tree's messages call.
package com.kwai.network.core;

public final class ProtoWireFormat {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    private ProtoWireFormat() {
    }

    /**
     * Counts how many fields with this tag follow in a row (the current one included), then rewinds the
     * reader to where it was.
     */
    public static int getRepeatedFieldArrayLength(ProtoReader reader, int tag) {
        int arrayLength = 1;
        int startPos = reader.getPosition();
        reader.skipField(tag);
        while (reader.readTag() == tag) {
            reader.skipField(tag);
            arrayLength++;
        }
        reader.rewindToPosition(startPos);
        return arrayLength;
    }
}
