/*
 * Immutable value object holding one persisted installation record. It stores the id, registration
 * status, auth and refresh tokens, token creation time and lifetime in seconds, and an error text.
 * Equality, hashing and the string form cover all seven fields, so entries built from equal values
 * compare equal and hash alike.
 */
package installation;

/**
 * Data Model for Persisting Fis Installations
 */
public final class PersistedInstallationEntry {
    public static final int UNSET_VALUE = 0;
    public final String installationId;
    public final RegistrationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long creationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    static {
        // Builds a default entry; the result is not kept.
        PersistedInstallationEntryBuilder builder = new PersistedInstallationEntryBuilder();
        builder.f = 0L;
        builder.l(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.h();
    }

    /**
     * expiresInSecs comes before creationEpochInSecs here, the reverse of the field order. Because
     * both are long, swapping them still compiles.
     */
    public PersistedInstallationEntry(String installationId, RegistrationStatus status, String authToken, String refreshToken, long expiresInSecs, long creationEpochInSecs, String fisError) {
        this.installationId = installationId;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.creationEpochInSecs = creationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry entry = (PersistedInstallationEntry) o;
            // The string fields compare null-safely, but status is dereferenced, so an entry with
            // a null status throws NullPointerException. The two long fields compare by value.
            return (this.installationId == null ? entry.installationId == null : this.installationId.equals(entry.installationId)) && this.status.equals(entry.status) && (this.authToken == null ? entry.authToken == null : this.authToken.equals(entry.authToken)) && (this.refreshToken == null ? entry.refreshToken == null : this.refreshToken.equals(entry.refreshToken)) && this.expiresInSecs == entry.expiresInSecs && this.creationEpochInSecs == entry.creationEpochInSecs && (this.fisError == null ? entry.fisError == null : this.fisError.equals(entry.fisError));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts with installationId's hash (0 if null) XOR 1000003, then for each later field
        // multiplies by 1000003 and XORs that field's hash. Each long contributes (int)(v ^ (v >>>
        // 32)), so 5 gives 5. Products wrap on int overflow.
        return (((((((((((((this.installationId == null ? 0 : this.installationId.hashCode()) ^ 1000003) * 1000003) ^ this.status.hashCode()) * 1000003) ^ (this.authToken == null ? 0 : this.authToken.hashCode())) * 1000003) ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003) ^ ((int) (this.expiresInSecs ^ (this.expiresInSecs >>> 32)))) * 1000003) ^ ((int) (this.creationEpochInSecs ^ (this.creationEpochInSecs >>> 32)))) * 1000003) ^ (this.fisError == null ? 0 : this.fisError.hashCode());
    }

    @Override
    public final String toString() {
        // The labels for installationId and creationEpochInSecs differ from the field names, so
        // printed output uses those labels.
        return  new StringBuilder("PersistedInstallationEntry{")
                .append("firebaseInstallationId=")
                .append(this.installationId)
                .append(", registrationStatus=")
                .append(this.status)
                .append(", authToken=")
                .append(this.authToken)
                .append(", refreshToken=")
                .append(this.refreshToken)
                .append(", expiresInSecs=")
                .append(this.expiresInSecs)
                .append(", tokenCreationEpochInSecs=")
                .append(this.creationEpochInSecs)
                .append(", fisError=")
                .append(this.fisError).append("}")
                .toString();
    }
}
