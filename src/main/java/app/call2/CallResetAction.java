/*
 * Stateless call intent, shared as one singleton through INSTANCE.
 */
package app.call2;


public final class CallResetAction extends CallIntent {
    public static final CallResetAction INSTANCE = new CallResetAction();
}
