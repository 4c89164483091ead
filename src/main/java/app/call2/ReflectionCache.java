/*
 * Zero-arity Kotlin lambda object, exposed as the singleton INSTANCE.
 */
package app.call2;

public final class ReflectionCache extends kotlin.jvm.internal.Lambda {
    public static final ReflectionCache INSTANCE = new ReflectionCache();

    protected ReflectionCache() {
        super(0);
    }
}
