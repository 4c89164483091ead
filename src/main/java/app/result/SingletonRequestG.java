/*
 * Field-less CallIntent request, used via its single shared INSTANCE.
 */
package app.result;

import intent.CallIntent;

public final class SingletonRequestG extends CallIntent {

    public static final SingletonRequestG INSTANCE = new SingletonRequestG();
}
