/*
 * UI state carrying one flag, isEmpty; two instances are equal exactly when their flags match, and
 * toString prints EmptyData(isEmpty=...).
 */
package app.call.list;

import app.text.StringUtils;

public final class EmptyData extends BaseUiState {
    public final boolean isEmpty;

    public EmptyData(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyData)) {
            return false;
        }
        return this.isEmpty == ((EmptyData) obj).isEmpty;
    }

    /**
     * true hashes to 1 and false to 0, because i is cleared only on the false branch, which keeps
     * hashing in line with equals.
     */
    public int hashCode() {
        boolean z = this.isEmpty;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return i;
    }

    public String toString() {
        return StringUtils.appendBoolean(new StringBuilder("EmptyData(isEmpty="), this.isEmpty, ")");
    }
}
