/*
 * UI intent holding one anchor id; equality and hashCode depend only on that id, so two requests
 * for the same anchor count as one key in sets and maps.
 */
package app.call2;


public final class UnLikeRequest extends UiIntent {
    public final long anchorId;
    public UnLikeRequest(long anchorId) {
        super();
        this.anchorId = anchorId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnLikeRequest)) return false;
        UnLikeRequest that = (UnLikeRequest) other;
        return this.anchorId == that.anchorId;
    }

    @Override
    public int hashCode() {
        // Same fold as Long.hashCode: the upper 32 bits are XORed into the lower before truncation
        // to int.
        return (int) (anchorId ^ (anchorId >>> 32));
    }

    @Override
    public String toString() {
        return "UnLike(anchorId=" + this.anchorId + ')';
    }

}
