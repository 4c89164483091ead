/*
 * Immutable request carrying one peer id; equals, hashCode and toString depend only on that id, so
 * requests for the same peer compare equal.
 */
package app.request;

import app.request.ViewModelScopes;

/**
 * 亲密度 Intent
 */
public final class GetIntimacy extends ViewModelScopes {
    public final long peerId;

    public GetIntimacy(long peerId) {
        this.peerId = peerId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetIntimacy)) {
            return false;
        } else {
            return this.peerId == ((GetIntimacy)obj).peerId;
        }
    }

    public int hashCode() {
        long _tmp = this.peerId;
        // Folds the 64-bit id to 32 bits by XORing its high and low halves, as Long.hashCode does.
        return (int)(_tmp ^ _tmp >>> 32);
    }

    public String toString() {
        long _tmp = this.peerId;
        return "GetIntimacy(peerId=" + _tmp + ")";
    }
}
