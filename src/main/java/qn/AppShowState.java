/*
 * Maps the app's foreground and background states to their proto wire numbers 0 and 1.
 */
package qn;

import com.google.protobuf.Internal;

/**
 * Proto enum of Basic$AppShowStateRequest.appShowState: 0 foreground, 1 background.
 */
public enum AppShowState implements Internal.EnumLite {
    OnForeground(0),
    OnBackground(1),
    UNRECOGNIZED(-1);

    private final int value;

    AppShowState(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED stands for an unknown wire value; its -1 is never returned, and the call
        // throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
