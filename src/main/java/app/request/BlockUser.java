/*
 * Immutable request carrying one peer id; equals, hashCode and toString depend only on that id, so
 * two requests for the same peer compare equal.
 */
package app.request;

import app.request.ViewModelScopes;

/**
 * 拉黑 Intent
 */
public final class BlockUser extends ViewModelScopes {
    public final long peerId;

    public BlockUser(long peerId) {
        this.peerId = peerId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BlockUser)) {
            return false;
        } else {
            return this.peerId == ((BlockUser)obj).peerId;
        }
    }

    public int hashCode() {
        long _tmp = this.peerId;
        // Folds the 64-bit id to 32 bits by XORing its high and low halves, like Long.hashCode.
        return (int)(_tmp ^ _tmp >>> 32);
    }

    public String toString() {
        long _tmp = this.peerId;
        return "BlockUser(peerId=" + _tmp + ")";
    }
}
