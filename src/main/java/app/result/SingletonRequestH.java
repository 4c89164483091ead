/*
 * Field-less CallIntent request, used through one shared static INSTANCE.
 */
package app.result;

import intent.CallIntent;

public final class SingletonRequestH extends CallIntent {

    public static final SingletonRequestH INSTANCE = new SingletonRequestH();
}
