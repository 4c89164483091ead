/*
 * UI state carrying one isLoading flag; two instances are equal exactly when their flags match.
 */
package app.call.list;

import app.text.StringUtils;

public final class Loading2 extends BaseUiState {
    public final boolean isLoading;

    public Loading2(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loading2)) {
            return false;
        }
        return this.isLoading == ((Loading2) obj).isLoading;
    }

    /**
     * true hashes to 1 and false to 0, since i is reset only when the flag is false.
     */
    public int hashCode() {
        boolean z = this.isLoading;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return i;
    }

    /**
     * The printed label is Loading(isLoading=...), not the class name, so text output shows
     * Loading for this type.
     */
    public String toString() {
        return StringUtils.appendBoolean(new StringBuilder("Loading(isLoading="), this.isLoading, ")");
    }
}
