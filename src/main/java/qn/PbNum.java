package qn;

import com.google.protobuf.Internal;

/**
 * Proto enum read by the toheart.pb messages through forNumber. Its named values are not in this
 * tree, so every number reads as UNRECOGNIZED; the messages' *Value getters give the raw number.
 */
public enum PbNum implements Internal.EnumLite {
    UNRECOGNIZED;

    public static PbNum forNumber(int value) {
        return null;
    }

    @Override
    public int getNumber() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
