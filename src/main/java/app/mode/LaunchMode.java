/*
 * Enumerates three launch modes, with ordinals running from 0 for NORMAL to 2 for MAX.
 */
package app.mode;

public enum LaunchMode {
    NORMAL,

    SAFE,

    MAX
}
