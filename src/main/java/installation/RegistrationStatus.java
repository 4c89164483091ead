package installation;

/**
 * Registration states of a persisted installation entry.
 */
public enum RegistrationStatus {
    /**
     * This is the status used for the default entry built when the entry class loads.
     */
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
