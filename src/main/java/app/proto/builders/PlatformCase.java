/*
 * Platform cases Android and iOS, plus a value for when neither is set.
 */
package app.proto.builders;

public enum PlatformCase {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
