/*
 * Immutable CallEvent holding a call duration in whole seconds, compared and hashed by that number
 * alone.
 */
package app.call.event;

import app.text.StringUtils;

public final class CallDurationEvent extends CallEvent {
    /**
     * Stored as given; the constructor does no range check, so zero or negative values pass
     * through unchanged.
     */
    public final int durationSecond;

    public CallDurationEvent(int durationSecond) {
        this.durationSecond = durationSecond;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallDurationEvent)) {
            return false;
        }
        CallDurationEvent callDurationEvent = (CallDurationEvent) obj;
        return this.durationSecond == callDurationEvent.durationSecond;
    }

    @Override
    public final int hashCode() {
        // The duration itself is the hash, e.g. 90 seconds hashes to 90, so equal durations always
        // share a hash.
        return this.durationSecond;
    }

    @Override
    public final String toString() {
        // Labelled UpdateCallDuration and built by StringUtils.appendInt from that prefix, the
        // seconds and a closing parenthesis.
        return StringUtils.appendInt(new StringBuilder("UpdateCallDuration(durationSecond="), this.durationSecond, ")");
    }
}
