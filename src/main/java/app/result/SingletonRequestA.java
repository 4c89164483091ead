/*
 * Field-less CallIntent request, used through its single shared INSTANCE.
 */
package app.result;

import intent.CallIntent;

public final class SingletonRequestA extends CallIntent {

    public static final SingletonRequestA INSTANCE = new SingletonRequestA();
}
