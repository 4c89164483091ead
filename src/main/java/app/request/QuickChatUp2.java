/*
 * Immutable request carrying one peer id; equals and hashCode depend only on that id, and toString
 * labels it QuickChatUp.
 */
package app.request;

import app.request.ViewModelScopes;

public final class QuickChatUp2 extends ViewModelScopes {
    public final long peerId;

    public QuickChatUp2(long peerId) {
        this.peerId = peerId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuickChatUp2)) {
            return false;
        } else {
            return this.peerId == ((QuickChatUp2)obj).peerId;
        }
    }

    public int hashCode() {
        long _tmp = this.peerId;
        // Folds the 64-bit id to 32 bits by XORing its high and low halves; e.g. id 3 gives 3.
        return (int)(_tmp ^ _tmp >>> 32);
    }

    public String toString() {
        long _tmp = this.peerId;
        return "QuickChatUp(peerId=" + _tmp + ")";
    }
}
