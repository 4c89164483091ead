/*
 * Tells whether a value holds a string, an int, or nothing.
 */
package app.proto.builders;

public enum ValueCase {
    STRING_VALUE,
    INT_VALUE,
    VALUE_NOT_SET;

    private ValueCase() {
    }
}
