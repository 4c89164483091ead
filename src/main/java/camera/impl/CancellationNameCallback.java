/*
 * Resolver for CallbackToFutureAdapter that publishes the future's completer through a shared
 * AtomicReference, so other code can complete the future later. It returns a debug label built
 * from the name. Kind picks the suffix: 0 gives "-cancellation", 1 gives "-status" and any other
 * value gives "-Surface".
 */
package camera.impl;

import java.util.concurrent.atomic.AtomicReference;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CancellationNameCallback implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference resultRef;
    public final String name;

    public CancellationNameCallback(final AtomicReference atomicReference, final String s, final int kind) {
        this.kind = kind;
        this.resultRef = atomicReference;
        this.name = s;
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        final AtomicReference atomicReference = this.resultRef;
        final String name = this.name;
        // For example, name "cam" with kind 1 stores the completer and returns "cam-status".
        switch (this.kind) {
            default: {
                atomicReference.set(completer);
                return name + "-Surface";
            }
            case 1: {
                atomicReference.set(completer);
                return name + "-status";
            }
            case 0: {
                atomicReference.set(completer);
                return name + "-cancellation";
            }
        }
    }
}
