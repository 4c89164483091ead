/*
 * Decodes a message of five scalar fields from a ProtoReader. It loops over tags until a 0 tag or
 * a field that skipField cannot skip, then returns itself with whatever was read.
 */
package com.kwai.network.core;

public final class MixedFieldsMessage extends ProtoMessage2 {
    public int kind;
    public boolean flag;
    public long timestamp;
    public double ratio;
    public String label;

    public MixedFieldsMessage() {
        reset();
    }

    public MixedFieldsMessage reset() {
        kind = 0;
        flag = false;
        timestamp = 0;
        ratio = 0;
        // label starts as an empty string rather than null.
        label = "";
        return this;
    }

    @Override
    public ProtoMessage2 mergeFrom(ProtoReader reader) throws ProtoParseException {
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    int kindValue = reader.readInt32();
                    // kind accepts only 0 through 4; any other value is consumed from the stream
                    // but ignored, so the earlier kind is kept.
                    if (kindValue != 0 && kindValue != 1 && kindValue != 2 && kindValue != 3 && kindValue != 4) {
                        break;
                    }
                    kind = kindValue;
                    break;
                case 16:
                    flag = reader.readBool();
                    break;
                case 24:
                    timestamp = reader.readInt64();
                    break;
                case 33:
                    // Tag 33 carries a fixed 8-byte value whose raw little-endian bits are
                    // reinterpreted as a double, so the bits 0x3FF0000000000000 give 1.0.
                    ratio = Double.longBitsToDouble(reader.readRawLittleEndian64());
                    break;
                case 42:
                    label = reader.readString();
                    break;
                default:
                    if (!reader.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
