/*
 * Resets the video feed when a RefreshFeedVideoEvent arrives. The adapter's items are emptied, the
 * adapter is told its whole data set changed, and the VideoListViewModel receives a
 * ListIntentRequest carrying Loading. The event object itself is only cast and never read. Each
 * event runs in a new instance that create makes and invoke starts, bound to the same
 * FeedVideoFragment.
 */
package anchor.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.call.list.Loading;
import app.call.util.CoroutineUtils;
import app.event.ListIntentRequest;
import com.torletor.uibase.event.RefreshFeedVideoEvent;
import app.feed.VideoListViewModel;
import java.util.ArrayList;
import java.util.List;
import profile.adapter.AnchorMediaAdapter;

public final class ClearListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final FeedVideoFragment fragment;

    public ClearListCollector(Continuation continuation, FeedVideoFragment feedVideoFragment) {
        super(2, continuation);
        this.fragment = feedVideoFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearListCollector clearListCollector = new ClearListCollector(continuation, this.fragment);
        clearListCollector.result = obj;
        return clearListCollector;
    }

    @Override
    public final Object invoke(Object refreshFeedVideoEvent, Object continuation) {
        return ((ClearListCollector) create(refreshFeedVideoEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        RefreshFeedVideoEvent event = (RefreshFeedVideoEvent) this.result;
        FeedVideoFragment feedVideoFragment = this.fragment;
        AnchorMediaAdapter anchorMediaAdapter = feedVideoFragment.mediaAdapter;
        // When there is no adapter yet, the list steps are skipped, but the Loading request is
        // still sent to the view model.
        if (anchorMediaAdapter != null) {
            List list = anchorMediaAdapter.getItems();
            boolean isArrayList = list instanceof ArrayList;
            List arrayList = null;
            // This first pass clears the items only when they are an ArrayList; any other list
            // type passes through untouched here.
            if (isArrayList) {
                ArrayList arrayList2 = isArrayList ? (ArrayList) list : null;
                if (arrayList2 != null) {
                    arrayList2.clear();
                }
            }
            // Clears the items again when the list is a mutable (non read-only) list.
            List list2 = anchorMediaAdapter.getItems();
            // An ArrayList passes both tests and is cleared a second time, which leaves it empty
            // as before.
            if (list2 instanceof List && (!(list2 instanceof kotlin.jvm.internal.markers.KMappedMarker) || list2 instanceof kotlin.jvm.internal.markers.KMutableList)) {
                if (list2 instanceof List && (!(list2 instanceof kotlin.jvm.internal.markers.KMappedMarker) || list2 instanceof kotlin.jvm.internal.markers.KMutableList)) {
                    arrayList = list2;
                }
                if (arrayList != null) {
                    arrayList.clear();
                }
            }
            // A single full-data-set notification follows the clearing, because no individual
            // removed positions are reported.
            anchorMediaAdapter.notifyDataSetChanged();
        }
        ((VideoListViewModel) feedVideoFragment.getViewModel()).onEvent(new ListIntentRequest(new Loading()));
        return Unit.INSTANCE;
    }
}
