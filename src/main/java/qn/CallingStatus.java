/*
 * Maps a heartbeat's calling status to proto wire numbers: Default 0, Free 1, Busy 2.
 */
package qn;

import com.google.protobuf.Internal;

/**
 * Proto enum of Basic$HeartBeatRequest.callingStatus: 0 default, 1 free, 2 busy.
 */
public enum CallingStatus implements Internal.EnumLite {
    Default(0),
    Free(1),
    Busy(2),
    UNRECOGNIZED(-1);

    private final int value;

    CallingStatus(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED has no wire number of its own, so its -1 is never returned and this throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
