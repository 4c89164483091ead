/*
 * Wraps an upstream flow so that every collection goes through an EventTypeFilter built for one
 * fixed index; collect returns either the upstream's suspension marker or Unit, so callers see a
 * normal suspending call.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow wrapper that collects upstream through an EventTypeFilter tagged with variant; variants 0
 * to 15 pass through as given and any other value uses index 16.
 */
public final class IndexedFlow implements Flow {
    /**
     * Set once in the constructor and read on every collect; 16 and any value outside 0 to 15,
     * such as -1 or 42, all reach the default case and index 16.
     */
    public final int variant;
    /**
     * Each collect call runs upstream.collect again; nothing is kept between collections.
     */
    public final Flow upstream;

    /**
     * Note the argument order: the flow comes first and the variant second, the reverse of the
     * field order.
     */
    public IndexedFlow(Flow flow, int i) {
        this.variant = i;
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Starts true and is cleared only when the upstream call finished without suspending.
        boolean suspended = true;
        // Every case differs only in the index handed to EventTypeFilter; a new variant needs a
        // new case or it falls into index 16.
        switch (this.variant) {
            // Variant 0 wraps the collector with index 0 and passes the caller's continuation
            // through unchanged.
            case 0:
                Object collect = this.upstream.collect(new EventTypeFilter(flowCollector, 0), continuation);
                // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so the upstream's
                // completion value never reaches the caller from here.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                // When the upstream suspended, the marker is handed back so the caller also
                // suspends and resumes later through its continuation.
                if (suspended) {
                    return collect;
                }
                return Unit.INSTANCE;
            // Cases 1 to 15 repeat case 0 with their own index; a change to the suspension
            // handling must be made in every case.
            case 1:
                Object collect2 = this.upstream.collect(new EventTypeFilter(flowCollector, 1), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect2;
                }
                return Unit.INSTANCE;
            // Because the caller's continuation goes straight to upstream, a suspended collection
            // resumes the caller directly without passing back through this method.
            case 2:
                Object collect3 = this.upstream.collect(new EventTypeFilter(flowCollector, 2), continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect3;
                }
                return Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.collect(new EventTypeFilter(flowCollector, 3), continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect4;
                }
                return Unit.INSTANCE;
            case 4:
                Object collect5 = this.upstream.collect(new EventTypeFilter(flowCollector, 4), continuation);
                if (collect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect5;
                }
                return Unit.INSTANCE;
            case 5:
                Object collect6 = this.upstream.collect(new EventTypeFilter(flowCollector, 5), continuation);
                if (collect6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect6;
                }
                return Unit.INSTANCE;
            case 6:
                Object collect7 = this.upstream.collect(new EventTypeFilter(flowCollector, 6), continuation);
                if (collect7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect7;
                }
                return Unit.INSTANCE;
            case 7:
                Object collect8 = this.upstream.collect(new EventTypeFilter(flowCollector, 7), continuation);
                if (collect8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect8;
                }
                return Unit.INSTANCE;
            // Each case builds a new EventTypeFilter, so filters are never shared between
            // collections.
            case 8:
                Object collect9 = this.upstream.collect(new EventTypeFilter(flowCollector, 8), continuation);
                if (collect9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect9;
                }
                return Unit.INSTANCE;
            case 9:
                Object collect10 = this.upstream.collect(new EventTypeFilter(flowCollector, 9), continuation);
                if (collect10 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect10;
                }
                return Unit.INSTANCE;
            // From 10 on the index still equals the variant; no offset is applied before 16.
            case 10:
                Object collect11 = this.upstream.collect(new EventTypeFilter(flowCollector, 10), continuation);
                if (collect11 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect11;
                }
                return Unit.INSTANCE;
            case 11:
                Object collect12 = this.upstream.collect(new EventTypeFilter(flowCollector, 11), continuation);
                if (collect12 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect12;
                }
                return Unit.INSTANCE;
            case 12:
                Object collect13 = this.upstream.collect(new EventTypeFilter(flowCollector, 12), continuation);
                if (collect13 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect13;
                }
                return Unit.INSTANCE;
            case 13:
                Object collect14 = this.upstream.collect(new EventTypeFilter(flowCollector, 13), continuation);
                if (collect14 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect14;
                }
                return Unit.INSTANCE;
            case 14:
                Object collect15 = this.upstream.collect(new EventTypeFilter(flowCollector, 14), continuation);
                if (collect15 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect15;
                }
                return Unit.INSTANCE;
            // 15 is the last explicit index; variant 16 skips this and lands in the default.
            case 15:
                Object collect16 = this.upstream.collect(new EventTypeFilter(flowCollector, 15), continuation);
                if (collect16 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect16;
                }
                return Unit.INSTANCE;
            // Default catches every other int, negative ones included, so no variant is rejected
            // here and the filter gets 16.
            default:
                // Example: variant 99 collects through EventTypeFilter(flowCollector, 16), same as
                // variant 16.
                Object collect17 = this.upstream.collect(new EventTypeFilter(flowCollector, 16), continuation);
                if (collect17 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = false;
                }
                if (suspended) {
                    return collect17;
                }
                // Reached only after a non-suspending upstream call, like the return at the end of
                // each case.
                return Unit.INSTANCE;
        }
    }
}
