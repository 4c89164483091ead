/*
 * UI state carrying one flag, isBottom; equality compares only that flag, and toString builds
 * DataHasBottom(isBottom=...) through StringUtils.appendBoolean.
 */
package app.call.list;

import app.text.StringUtils;

public final class DataHasBottom extends BaseUiState {
    public final boolean isBottom;

    public DataHasBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataHasBottom)) {
            return false;
        }
        return this.isBottom == ((DataHasBottom) obj).isBottom;
    }

    /**
     * Gives 1 for true and 0 for false: i starts at 1 and becomes 0 only when the flag is false,
     * so states that are equal also hash alike.
     */
    public int hashCode() {
        boolean z = this.isBottom;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return i;
    }

    public String toString() {
        return StringUtils.appendBoolean(new StringBuilder("DataHasBottom(isBottom="), this.isBottom, ")");
    }
}
