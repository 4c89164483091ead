/*
 * Process-wide holder for a CallHelper that decides whether a stored installation auth token must
 * be refreshed.
 */
package app.installation;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.call.util.CallHelper;

import installation.PersistedInstallationEntry;

public final class InstallationCache {
    public static final long EXPIRATION_SECONDS;

    public static final Pattern FID_PATTERN;

    public final CallHelper cache;

    public static InstallationCache instance;

    static {
        EXPIRATION_SECONDS = TimeUnit.HOURS.toSeconds(1L);
        // Matches a whole string of exactly 39 characters: a literal A followed by 38 letters,
        // digits, underscores or hyphens.
        FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    }

    public InstallationCache(CallHelper callHelper) {
        this.cache = callHelper;
    }

    /**
     * Creates the shared CallHelper first if absent, then one InstallationCache around it; later
     * calls return that same instance.
     */
    public static InstallationCache getInstance() {
        if (CallHelper.instance == null) {
            CallHelper.instance = new CallHelper(11);
        }
        CallHelper helper = CallHelper.instance;
        if (instance == null) {
            instance = new InstallationCache(helper);
        }
        return instance;
    }

    // A token counts as expired when it is missing or runs out within the next hour.
    public final boolean isExpired(PersistedInstallationEntry prefsEntry) {
        if (TextUtils.isEmpty(prefsEntry.authToken)) {
            return true;
        }
        // Example: an entry created at 1000 s with a 3600 s lifetime expires at 4600. At a current
        // time of 1500 s the threshold is 5100, so the token is expired; at 900 s the threshold is
        // 4500, so it stays valid.
        long expirationTimestamp = prefsEntry.creationEpochInSecs + prefsEntry.expiresInSecs;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;

        CallHelper helper = this.cache;
        helper.getClass();
        return expirationTimestamp < timeUnit.toSeconds(System.currentTimeMillis()) + EXPIRATION_SECONDS;
    }
}
