package app.proto.builders;

public enum PlatformCase {
    ANDROID,
    IOS,
    /**
     * This value covers the state where neither ANDROID nor IOS is set.
     */
    PLATFORMSPECIFIC_NOT_SET
}
