/*
 * Stateless call intent, shared as one singleton through INSTANCE.
 */
package app.call2;


public final class StopRingIntent extends CallIntent {
    public static final StopRingIntent INSTANCE = new StopRingIntent();
}
