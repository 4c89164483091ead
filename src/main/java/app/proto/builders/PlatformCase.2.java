package app.proto.builders;

/**
 * Says which platform-specific field is set. PLATFORMSPECIFIC_NOT_SET means neither is set.
 */
public enum PlatformCase {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
