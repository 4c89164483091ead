// Stand-in for Firebase Installations' InstallationTokenResult (firebase-installations is not on the
// class path): an installation's auth token with its lifetime and creation time, in seconds.
package app.installation;

public final class AuthToken {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public AuthToken(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }
}
