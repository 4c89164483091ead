/*
 * Callback contract that receives a ValueSupplier and reads the value through its get().
 */
package app.callback;

public interface ValueReceiver {
    void accept(ValueSupplier supplier);
}
