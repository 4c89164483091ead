/*
 * Field-less CallIntent request, reached only through its shared INSTANCE.
 */
package app.result;

import intent.CallIntent;

public final class SingletonRequestB extends CallIntent {

    public static final SingletonRequestB INSTANCE = new SingletonRequestB();
}
