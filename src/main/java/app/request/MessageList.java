/*
 * Immutable request carrying a uid and a peer id; equality, hash and text form use both ids.
 */
package app.request;

import app.request.ViewModelScopes;

/**
 * 消息列表 Intent
 */
public final class MessageList extends ViewModelScopes {
    public final long uid;
    public final long peerId;

    public MessageList(long uid, long peerId) {
        this.uid = uid;
        this.peerId = peerId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MessageList)) {
            return false;
        } else if (this.uid != ((MessageList)obj).uid) {
            return false;
        } else {
            return this.peerId == ((MessageList)obj).peerId;
        }
    }

    public int hashCode() {
        long uid = this.uid;
        long peerId = this.peerId;
        // Folds each id to 32 bits, multiplies uid's part by 31 and adds peerId's; e.g. uid 1,
        // peerId 2 gives 1*31+2 = 33.
        return (int)(uid ^ uid >>> 32) * 31 + (int)(peerId ^ peerId >>> 32);
    }

    public String toString() {
        return "MessageList(uid=" + this.uid + ", peerId=" + this.peerId + ")";
    }
}
