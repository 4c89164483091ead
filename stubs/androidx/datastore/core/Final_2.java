// Stand-in for androidx.datastore's Final state (private to datastore-core): the store's scope
// ended, with this exception for every later read.
package androidx.datastore.core;

public final class Final_2<T> {
    public final Throwable finalException;

    public Final_2(Throwable finalException) {
        this.finalException = finalException;
    }
}
