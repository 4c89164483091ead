/*
 * CallIntent request naming one user by uid; two requests are equal exactly when their uids match.
 */
package app.result;

import app.text.StringUtils;

import intent.CallIntent;

public final class UnReadCountRequest extends CallIntent {

    public final long uid;

    public UnReadCountRequest(long uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnReadCountRequest)) {
            return false;
        }
        return this.uid == ((UnReadCountRequest) obj).uid;
    }

    @Override
    public final int hashCode() {
        long uid = this.uid;
        // Folds the high 32 bits into the low ones, as Long.hashCode does; uid 4294967297 (high 1,
        // low 1) hashes to 0.
        return (int) (uid ^ (uid >>> 32));
    }

    @Override
    public final String toString() {
        return StringUtils.appendLong(new StringBuilder("GetUnReadCount(uid="), this.uid, ")");
    }
}
