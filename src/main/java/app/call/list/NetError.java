/*
 * UI state carrying one flag, isNetError; equality and hashing depend only on that flag, and
 * toString prints NetError(isNetError=...).
 */
package app.call.list;

import app.text.StringUtils;

public final class NetError extends BaseUiState {
    public final boolean isNetError;

    public NetError(boolean isNetError) {
        this.isNetError = isNetError;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetError)) {
            return false;
        }
        return this.isNetError == ((NetError) obj).isNetError;
    }

    /**
     * Yields 1 when the flag is true and 0 when it is false: i starts at 1 and drops to 0 only on
     * the false branch.
     */
    public int hashCode() {
        boolean z = this.isNetError;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return i;
    }

    public String toString() {
        return StringUtils.appendBoolean(new StringBuilder("NetError(isNetError="), this.isNetError, ")");
    }
}
