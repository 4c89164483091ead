package anchor.list;

public final class LikeBehaviorContinuation extends mj.c_2 {
    public Object result;
    public int label;
    public final EventRouter router;

    public LikeBehaviorContinuation(EventRouter eventRouter, kj.d_2 continuation) {
        super(continuation);
        this.router = eventRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps the lower bits, then resumes through the
        // router's emit.
        this.label |= Integer.MIN_VALUE;
        return this.router.emit(null, this);
    }
}
