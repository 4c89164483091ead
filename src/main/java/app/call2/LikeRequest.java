/*
 * UI intent holding one anchor id, with value equality on that id; a null or differently typed
 * argument makes equals return false.
 */
package app.call2;


public final class LikeRequest extends UiIntent {
    public final long anchorId;
    public LikeRequest(long anchorId) {
        super();
        this.anchorId = anchorId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LikeRequest)) return false;
        LikeRequest that = (LikeRequest) other;
        return this.anchorId == that.anchorId;
    }

    @Override
    public int hashCode() {
        // XOR of the id's two halves, so equal ids always give equal hashes.
        return (int) (anchorId ^ (anchorId >>> 32));
    }

    @Override
    public String toString() {
        return "Like(anchorId=" + this.anchorId + ')';
    }

}
