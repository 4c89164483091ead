/*
 * Wraps a continuation so that a result arriving before getOrThrow is returned directly, while one
 * arriving after is forwarded to the wrapped continuation. The result field starts UNDECIDED and
 * changes only through compare-and-set. Whichever of resumeWith and getOrThrow reaches it first
 * decides which of those two paths is taken.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {

    /**
     * The field name must match the declared field and the field must stay volatile, or newUpdater
     * throws.
     */
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(
            SafeContinuation.class,
            Object.class,
            "result");

    public final Continuation delegate;
    private volatile Object result;

    public SafeContinuation(Continuation continuation) {
        this.delegate = continuation;
        this.result = CoroutineSingletons.UNDECIDED;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = delegate;
        // Only a delegate that is itself a stack frame can be reported as the caller; any other
        // delegate gives null.
        if (!(continuation instanceof CoroutineStackFrame)) {
            continuation = null;
        }
        return (CoroutineStackFrame) continuation;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }


    @Override
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object cur = this.result;
            if (cur == CoroutineSingletons.UNDECIDED) {
                // The result came before getOrThrow ran, so it is only stored and the delegate is
                // not resumed. If the swap loses a race, the loop reads the field again.
                if (updater.compareAndSet(this, CoroutineSingletons.UNDECIDED, result)) {
                    return;
                }
            } else {
                Object result1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a result was already
                // stored or forwarded, so a second resume is refused.
                if (cur != result1) {
                    throw new IllegalStateException("Already resumed");
                }
                boolean resumed = false;
                do {
                    // Only the caller that wins this swap forwards the result, so the delegate is
                    // resumed at most once.
                    if (updater.compareAndSet(this, result1, CoroutineSingletons.RESUMED)) {
                        resumed = true;
                        break;
                    }
                } while (updater.get(this) == result1);
                if (resumed) {
                    delegate.resumeWith(result);
                    return;
                }
            }
        }
    }


    public final Object getOrThrow() {
        try {
            Object result = this.result;
            // Arriving first switches the field to COROUTINE_SUSPENDED, so a later resumeWith
            // forwards its value to the delegate instead of storing it.
            if (result == CoroutineSingletons.UNDECIDED) {
                boolean suspended = false;
                do {
                    if (updater.compareAndSet(this, CoroutineSingletons.UNDECIDED, CoroutineSingletons.COROUTINE_SUSPENDED)) {
                        suspended = true;
                        break;
                    }
                } while (updater.get(this) == CoroutineSingletons.UNDECIDED);
                if (suspended) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                // The swap lost to a concurrent resumeWith, so the field now holds that stored
                // result.
                result = this.result;
            }

            if (result == CoroutineSingletons.RESUMED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            } else if (result instanceof Failure) {
                // A failed result is unwrapped and its exception is rethrown as is.
                throw ((Failure) result).exception;
            } else {
                return result;
            }
        } catch (Throwable thrown) {
            // Everything thrown above, including a failure's exception, leaves through sneakyThrow
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public final String toString() {
        return "SafeContinuation for " + delegate;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
