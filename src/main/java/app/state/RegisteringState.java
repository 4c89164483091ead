/*
 * Immutable StatusEvent holding a single isRegistering flag; equality and hash depend only on that
 * flag, giving hash 1 for true and 0 for false.
 */
package app.state;

/**
 * 注册中状态
 *
 */
public final class RegisteringState extends StatusEvent {

    public final boolean isRegistering;

    public RegisteringState(boolean isRegistering) {
        this.isRegistering = isRegistering;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegisteringState)) return false;
        RegisteringState that = (RegisteringState) other;
        return isRegistering == that.isRegistering;
    }

    @Override
    public int hashCode() {
        return isRegistering ? 1 : 0;
    }

    @Override
    public String toString() {
        // The text form uses the label Registering, not the class name.
        return "Registering(isRegistering=" + isRegistering + ")";
    }

}
