/*
 * Completes a Play services task with an AuthToken when a persisted installation entry is
 * registered and its token is not near expiry. An exception fails the task; any other entry
 * returns false and leaves the task open.
 */
package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;

import installation.PersistedInstallationEntry;
import installation.RegistrationStatus;

import q8.ApiServiceA;

public final class RegisteredTokenHandler implements TokenResultHandler {

    public final InstallationCache cache;
    public final TaskCompletionSource completion;

    public RegisteredTokenHandler(InstallationCache installationCache,
            TaskCompletionSource taskCompletionSource) {
        this.cache = installationCache;
        this.completion = taskCompletionSource;
    }

    @Override
    public boolean handleException(Exception exception) {
        // trySetException leaves an already completed task unchanged instead of throwing.
        this.completion.trySetException(exception);
        return true;
    }

    @Override
    public boolean handleEntry(PersistedInstallationEntry prefsEntry) {
        if (prefsEntry.status == RegistrationStatus.REGISTERED && !this.cache.isExpired(prefsEntry)) {
            // The builder receives the entry's lifetime, expiresInSecs, as
            // tokenExpirationTimestamp and its creationEpochInSecs, and AuthToken is built from
            // those two values plus the token.
            ApiServiceA tokenBuilder = new ApiServiceA(16);
            String token = prefsEntry.authToken;
            if (token != null) {
                tokenBuilder.token = token;
                tokenBuilder.tokenExpirationTimestamp = Long.valueOf(prefsEntry.expiresInSecs);
                tokenBuilder.tokenCreationTimestamp = Long.valueOf(prefsEntry.creationEpochInSecs);
                // Each required property still null adds its name; for example, a null token alone
                // gives "Missing required properties: token".
                String missing = "";
                if (((String) tokenBuilder.token) == null) {
                    missing = " token";
                }
                if (((Long) tokenBuilder.tokenExpirationTimestamp) == null) {
                    missing = missing.concat(" tokenExpirationTimestamp");
                }
                if (((Long) tokenBuilder.tokenCreationTimestamp) == null) {
                    missing = missing.concat(" tokenCreationTimestamp");
                }
                if (missing.isEmpty()) {
                    // setResult throws IllegalStateException if the task is already complete,
                    // unlike the try variant used above.
                    this.completion.setResult(new AuthToken((String) tokenBuilder.token, ((Long) tokenBuilder.tokenExpirationTimestamp).longValue(), ((Long) tokenBuilder.tokenCreationTimestamp).longValue()));
                    return true;
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            // A registered, unexpired entry with a null token throws out of handleEntry rather
            // than failing the task.
            throw new NullPointerException("Null token");
        }
        return false;
    }
}
