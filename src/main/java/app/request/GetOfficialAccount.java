/*
 * Immutable CallIntent carrying one user id; equals, hashCode and toString all depend only on that
 * id.
 */
package app.request;

import intent.CallIntent;

public final class GetOfficialAccount extends CallIntent {

    public final long userId;

    /**
     * 获取官方账号信息
     */
    public GetOfficialAccount(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetOfficialAccount)) return false;
        return userId == ((GetOfficialAccount) other).userId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its halves; e.g. userId 5 gives 5, since the
        // high half is zero.
        return (int) (userId ^ (userId >>> 32));
    }

    @Override
    public String toString() {
        return "GetOfficialAccount(userId=" + userId + ")";
    }

}
