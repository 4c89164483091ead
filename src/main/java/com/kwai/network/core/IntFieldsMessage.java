/*
 * Holds three int fields decoded from a ProtoReader. mergeFrom reads tags until it meets a 0 tag
 * or a field it cannot skip, and overwrites each field it finds. Fields that do not appear keep
 * their reset value of 0.
 */
package com.kwai.network.core;

public final class IntFieldsMessage extends ProtoMessage2 {
    public int firstValue;
    public int secondValue;
    public int mode;

    public IntFieldsMessage() {
        reset();
    }

    public IntFieldsMessage reset() {
        firstValue = 0;
        secondValue = 0;
        mode = 0;
        return this;
    }

    @Override
    public ProtoMessage2 mergeFrom(ProtoReader reader) {
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    firstValue = reader.readInt32();
                    break;
                case 16:
                    secondValue = reader.readInt32();
                    break;
                case 24:
                    int modeValue = reader.readInt32();
                    // Only 0, 1 or 2 are accepted; a value such as 5 is read but dropped, so mode
                    // keeps its previous value.
                    if (modeValue == 0 || modeValue == 1 || modeValue == 2) {
                        mode = modeValue;
                    }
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
