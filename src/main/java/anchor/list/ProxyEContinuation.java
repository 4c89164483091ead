/*
 * Continuation for EventRouter.emit. On resumption, it puts the resume value in result, sets the
 * top bit of label and re-enters emit.
 */
package anchor.list;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProxyEContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventRouter router;

    public ProxyEContinuation(EventRouter eventRouter, Continuation continuation) {
        super(continuation);
        this.router = eventRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null stands in for the value argument.
        return this.router.emit(null, this);
    }
}
