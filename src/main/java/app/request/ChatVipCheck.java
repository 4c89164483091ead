/*
 * Immutable request carrying one peer id; equals, hashCode and toString depend only on that id, so
 * two checks for the same peer compare equal.
 */
package app.request;

import app.request.ViewModelScopes;

/**
 * VIP 检查 Intent
 */
public final class ChatVipCheck extends ViewModelScopes {
    public final long peerId;

    public ChatVipCheck(long peerId) {
        this.peerId = peerId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ChatVipCheck)) {
            return false;
        } else {
            return this.peerId == ((ChatVipCheck)obj).peerId;
        }
    }

    public int hashCode() {
        long _tmp = this.peerId;
        // Folds the 64-bit id to 32 bits by XORing its high and low halves; e.g. id 7 gives 7.
        return (int)(_tmp ^ _tmp >>> 32);
    }

    public String toString() {
        long _tmp = this.peerId;
        return "ChatVipCheck(peerId=" + _tmp + ")";
    }
}
