/*
 * Value result of a report-user action holding one boolean flag; two instances are equal exactly
 * when their flags match.
 */
package actionresult;

import app.text.StringUtils;

public final class ReportUserResult extends UserActionResult {
    public final boolean result;

    public ReportUserResult(boolean result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportUserResult)) {
            return false;
        }
        return this.result == ((ReportUserResult) obj).result;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, matching equals, which compares only the flag.
        int result = this.result ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        return result;
    }

    @Override
    public String toString() {
        return StringUtils.appendBoolean(new StringBuilder("ReportUserResult(result="), this.result, ")");
    }
}
