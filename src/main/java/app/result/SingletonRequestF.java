/*
 * Field-less CallIntent request, reached through its single shared INSTANCE.
 */
package app.result;

import intent.CallIntent;

public final class SingletonRequestF extends CallIntent {

    public static final SingletonRequestF INSTANCE = new SingletonRequestF();
}
