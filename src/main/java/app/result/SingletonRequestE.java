/*
 * Field-less CallIntent request, used through its single static INSTANCE.
 */
package app.result;

import intent.CallIntent;

public final class SingletonRequestE extends CallIntent {

    public static final SingletonRequestE INSTANCE = new SingletonRequestE();
}
