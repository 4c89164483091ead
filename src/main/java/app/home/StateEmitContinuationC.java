package app.home;

import anchor.list.EventRouter;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

/**
 * Holds the resume state for a suspended EventRouter.emit call; each resume re-enters emit with
 * this object and a null value.
 */
public final class StateEmitContinuationC extends ContinuationImpl {

    public Object result;
    public int label;

    public final EventRouter emitter;

    public StateEmitContinuationC(EventRouter emitter, Continuation2 completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        this.result = resultObj;
        // Marks the call as resumed so emit() continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
