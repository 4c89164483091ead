/*
 * UI intent carrying one anchor id; two requests are equal exactly when their ids match, and the
 * hash follows the same rule.
 */
package app.call2;


public final class GetAnchorInfoRequest extends UiIntent {
    public final long anchorId;
    public GetAnchorInfoRequest(long anchorId) {
        super();
        this.anchorId = anchorId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetAnchorInfoRequest)) return false;
        GetAnchorInfoRequest that = (GetAnchorInfoRequest) other;
        return this.anchorId == that.anchorId;
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits into the lower ones, as Long.hashCode does; for anchorId
        // 0x100000005 the result is 5 ^ 1 = 4.
        return (int) (anchorId ^ (anchorId >>> 32));
    }

    @Override
    public String toString() {
        return "GetAnchorInfo(anchorId=" + this.anchorId + ')';
    }

}
