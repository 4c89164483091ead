/*
 * Immutable CallEvent carrying one boolean flag, with value equality, so two events holding the
 * same flag compare equal.
 */
package app.call.event;

import app.text.StringUtils;

public final class BooleanEvent extends CallEvent {
    public final boolean isLikeState;

    public BooleanEvent(boolean isLikeState) {
        this.isLikeState = isLikeState;
    }

    /**
     * Equal only to another BooleanEvent with the same flag; the final class keeps subclasses from
     * changing this.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanEvent)) {
            return false;
        }
        BooleanEvent booleanEvent = (BooleanEvent) obj;
        return this.isLikeState == booleanEvent.isLikeState;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so equal events always share a hash.
        return this.isLikeState ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Built through StringUtils.appendBoolean from a LikeState( prefix rather than the class
        // name, then the flag and a closing parenthesis.
        return StringUtils.appendBoolean(new StringBuilder("LikeState(isLikeState="), this.isLikeState, ")");
    }
}
