/*
 * Immutable AnchorResult carrying a boolean report outcome, compared and hashed by that value
 * alone.
 */
package app.result2;

import app.text.StringUtils;

public final class ReportUserResult extends AnchorResult {
    public final boolean result;

    public ReportUserResult(boolean result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check is exact to this class, so a VerifyResult with the same flag is not
        // equal.
        if (!(obj instanceof ReportUserResult)) {
            return false;
        }
        return this.result == ((ReportUserResult) obj).result;
    }

    @Override
    public final int hashCode() {
        // True gives hash 1 and false gives 0, so two results with the same flag hash equally.
        boolean value = this.result;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return StringUtils.buildString(new StringBuilder("ReportUserResult(result="), String.valueOf(this.result), ")");
    }
}
