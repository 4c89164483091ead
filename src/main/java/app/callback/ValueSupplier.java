/*
 * Supplies an untyped value on demand through get(); callers must cast the returned Object.
 */
package app.callback;

public interface ValueSupplier {
    Object get();
}
