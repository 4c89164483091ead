/*
 * Immutable request carrying one peer id; equality, hash and text form depend only on that id, so
 * two requests for the same peer compare equal.
 */
package app.request;

import app.request.ViewModelScopes;

/**
 * 主播信息 Intent
 */
public final class GetAnchorInfo extends ViewModelScopes {
    public final long peerId;

    public GetAnchorInfo(long peerId) {
        this.peerId = peerId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetAnchorInfo)) {
            return false;
        } else {
            return this.peerId == ((GetAnchorInfo)obj).peerId;
        }
    }

    public int hashCode() {
        long _tmp = this.peerId;
        // Folds the 64-bit id to 32 bits by XORing its high and low halves; e.g. id 9 gives 9.
        return (int)(_tmp ^ _tmp >>> 32);
    }

    public String toString() {
        long _tmp = this.peerId;
        return "GetAnchorInfo(peerId=" + _tmp + ")";
    }
}
