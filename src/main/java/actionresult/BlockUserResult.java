/*
 * Value result of a block-user action, carrying one success flag; equality and hash depend on that
 * flag alone.
 */
package actionresult;

import app.text.StringUtils;

public final class BlockUserResult extends UserActionResult {
    public final boolean result;

    public BlockUserResult(boolean result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockUserResult)) {
            return false;
        }
        return this.result == ((BlockUserResult) obj).result;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal flags give equal hashes as equals requires.
        int result = this.result ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        return result;
    }

    @Override
    public String toString() {
        return StringUtils.appendBoolean(new StringBuilder("BlockUserResult(result="), this.result, ")");
    }
}
