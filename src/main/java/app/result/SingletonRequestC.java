/*
 * Field-less CallIntent request, used through its one shared INSTANCE.
 */
package app.result;

import intent.CallIntent;

public final class SingletonRequestC extends CallIntent {

    public static final SingletonRequestC INSTANCE = new SingletonRequestC();
}
