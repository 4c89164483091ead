/*
 * Immutable CallIntent carrying one user id; equality, hash and text form depend only on that id.
 */
package app.request;

import intent.CallIntent;

public final class LoadData extends CallIntent {

    public final long userId;

    public LoadData(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadData)) return false;
        return userId == ((LoadData) other).userId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves.
        return (int) (userId ^ (userId >>> 32));
    }

    @Override
    public String toString() {
        return "LoadData(userId=" + userId + ")";
    }

}
