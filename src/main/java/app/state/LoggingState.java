/*
 * Immutable ConfigEvent holding a single isLogging flag; equality and hash depend only on that
 * flag, with hash 1 for true and 0 for false.
 */
package app.state;

/**
 * 登录中状态
 *
 */
public final class LoggingState extends ConfigEvent {

    public final boolean isLogging;

    public LoggingState(boolean isLogging) {
        this.isLogging = isLogging;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoggingState)) return false;
        LoggingState that = (LoggingState) other;
        return isLogging == that.isLogging;
    }

    @Override
    public int hashCode() {
        return isLogging ? 1 : 0;
    }

    @Override
    public String toString() {
        // The text form uses the label Logging rather than the class name.
        return "Logging(isLogging=" + isLogging + ")";
    }

}
