/*
 * Stateless call intent, shared as one singleton through INSTANCE.
 */
package app.call2;


public final class HangUpCommand extends CallIntent {
    public static final HangUpCommand INSTANCE = new HangUpCommand();
}
