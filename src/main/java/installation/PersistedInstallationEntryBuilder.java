package installation;

/**
 * Builder of {@link PersistedInstallationEntry}: e is the lifetime (expiresInSecs), f the creation
 * time (creationEpochInSecs), l sets the status and h builds the entry.
 */
public final class PersistedInstallationEntryBuilder {
    public String installationId;
    public RegistrationStatus status;
    public String authToken;
    public String refreshToken;
    public long e;
    public long f;
    public String fisError;

    public PersistedInstallationEntryBuilder l(RegistrationStatus registrationStatus) {
        this.status = registrationStatus;
        return this;
    }

    public PersistedInstallationEntry h() {
        return new PersistedInstallationEntry(installationId, status, authToken, refreshToken, e, f, fisError);
    }
}
