/*
 * Immutable ActionResult recording whether a retry is allowed, compared and hashed by that single
 * flag.
 */
package app.call.event;

import app.text.StringUtils;

public final class RetryEvent extends ActionResult {
    public final boolean isAllow;

    public RetryEvent(boolean isAllow) {
        this.isAllow = isAllow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryEvent)) {
            return false;
        }
        RetryEvent retryEvent = (RetryEvent) obj;
        // Two distinct RetryEvent objects with the same isAllow compare equal.
        return this.isAllow == retryEvent.isAllow;
    }

    @Override
    public final int hashCode() {
        return this.isAllow ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The printed label is ApplyContinueMatchResult rather than the class name, so that is the
        // text to search for in logs.
        return StringUtils.appendBoolean(new StringBuilder("ApplyContinueMatchResult(isAllow="), this.isAllow, ")");
    }
}
