/*
 * Protobuf message with an enum-like mode, a float ratio and an enum-like align, plus a lazily
 * made shared empty array. mergeFrom keeps only in-range enum values and leaves fields unchanged
 * otherwise.
 */
package com.kwai.network.core;

public final class ValueMessage extends ProtoMessage2 {
    public static volatile ValueMessage[] _emptyArray;
    public int align;
    public int mode;
    public float ratio;

    public ValueMessage() {
        clear();
    }

    /**
     * Double-checked lazy init on the volatile field, locking on the shared
     * NoOpClickListener.LAZY_INIT_LOCK so the empty array is created once.
     */
    public static ValueMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (NoOpClickListener.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ValueMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public ValueMessage clear() {
        this.mode = 0;
        this.ratio = 0.0f;
        this.align = 0;
        return this;
    }

    @Override // com.kwai.network.core.ProtoMessage2
    public ProtoMessage2 mergeFrom(ProtoReader protoReader) throws ProtoParseException {
        while (true) {
            int tag = protoReader.readTag();
            if (tag != 0) {
                // Tag 8 is varint field 1: values 0 to 3 are stored in mode, others are read and
                // dropped.
                if (tag == 8) {
                    int value = protoReader.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.mode = value;
                        default:
                    }
                } else if (tag == 21) {
                    this.ratio = Float.intBitsToFloat(protoReader.readFixed32());
                } else if (tag == 24) {
                    int value = protoReader.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.align = value;
                        default:
                    }
                } else if (!protoReader.skipField(tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
