/*
 * Immutable ActionResult telling whether a call is free, with equality and hashing based on that
 * flag alone.
 */
package app.call.event;

import app.text.StringUtils;

public final class FreeCallResult extends ActionResult {
    public final boolean freeCall;

    public FreeCallResult(boolean freeCall) {
        this.freeCall = freeCall;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a FreeCallResult is unequal, null included, because instanceof is
        // false for null.
        if (!(obj instanceof FreeCallResult)) {
            return false;
        }
        FreeCallResult freeCallResult = (FreeCallResult) obj;
        return this.freeCall == freeCallResult.freeCall;
    }

    @Override
    public final int hashCode() {
        // Uses the same 1/0 mapping as the other boolean events, which keeps it consistent with
        // equals.
        return this.freeCall ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Built through StringUtils.appendBoolean from a FreeCallResult( prefix, the flag and a
        // closing parenthesis.
        return StringUtils.appendBoolean(new StringBuilder("FreeCallResult(freeCall="), this.freeCall, ")");
    }
}
