/*
 * Holds one ChatViewModel reference in a final field set once by the constructor.
 */
package app.proto.builders;

public final class WrappedValue {
    public final ChatViewModel value;
    public WrappedValue(ChatViewModel value) {
        this.value = value;
    }
}
