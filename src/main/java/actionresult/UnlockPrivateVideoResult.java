/*
 * Result of unlocking a private video, a VideoActionResult holding one boolean; equals, hashCode
 * and toString all read only that flag.
 */
package actionresult;

import app.text.StringUtils;

public final class UnlockPrivateVideoResult extends VideoActionResult {
    public final boolean result;

    public UnlockPrivateVideoResult(boolean result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnlockPrivateVideoResult)) {
            return false;
        }
        return this.result == ((UnlockPrivateVideoResult) obj).result;
    }

    @Override
    public int hashCode() {
        // Hash is 1 for true and 0 for false, so instances equal under equals always share a hash.
        int result = this.result ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        return result;
    }

    @Override
    public String toString() {
        return StringUtils.appendBoolean(new StringBuilder("UnlockPrivateVideoResult(result="), this.result, ")");
    }
}
