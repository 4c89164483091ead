/*
 * Stateless call intent, shared as one singleton through INSTANCE.
 */
package app.call2;


public final class ReturnToCallIntent extends CallIntent {
    public static final ReturnToCallIntent INSTANCE = new ReturnToCallIntent();
}
