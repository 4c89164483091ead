/*
 * Immutable AnchorResult holding one like flag, with value equality on that flag.
 */
package app.result2;

import app.text.StringUtils;

public final class LikeResult extends AnchorResult {
    public final boolean isLike;

    public LikeResult(boolean isLike) {
        this.isLike = isLike;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another LikeResult can be equal; other AnchorResult types with the same flag are
        // not.
        if (!(obj instanceof LikeResult)) {
            return false;
        }
        return this.isLike == ((LikeResult) obj).isLike;
    }

    @Override
    public final int hashCode() {
        // Hashes true to 1 and false to 0, matching equals so that equal results share a hash.
        boolean value = this.isLike;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return StringUtils.buildString(new StringBuilder("LikeState(isLike="), String.valueOf(this.isLike), ")");
    }
}
