/*
 * Adapts the ads SDK's query-info callback to a SignalCallback, routed by an integer type fixed at
 * construction. On success every type hands the QueryInfo, the stored placement id and its query
 * string to onSignal. On failure, type 0 writes the message into the callback's error holder and
 * counts down the callback's task group, while any other type passes the message to onError.
 */
package app.ads;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalCallback;

import common.TaskGroup;

import support.ErrorHolder;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    /**
     * Selects the failure route: 0 is the count-down route, and any other value uses onError.
     */
    public final int type;
    public final String placementId;
    public final SignalCallback callback;

    public QueryInfoCallback(String str, SignalCallback signalCallback, int i) {
        this.type = i;
        this.placementId = str;
        this.callback = signalCallback;
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onFailure(String str) {
        SignalCallback signalCallback = this.callback;
        switch (this.type) {
            case 0:
                ((ErrorHolder) signalCallback.error).message = str;
                TaskGroup taskGroup = (TaskGroup) signalCallback.group;
                // Locking on the group keeps the decrement and the zero check together across
                // callbacks. With pending at 2, the first failure leaves 1 and the second reaches
                // 0 and runs onComplete; a null onComplete is skipped.
                synchronized (taskGroup) {
                    // the last pending task runs the completion callback
                    if (--taskGroup.pending <= 0) {
                        Object onComplete = taskGroup.onComplete;
                        if (onComplete != null) {
                            ((Runnable) onComplete).run();
                        }
                    }
                }
                return;
            default:
                signalCallback.onError(str);
                return;
        }
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onSuccess(QueryInfo queryInfo) {
        String str = this.placementId;
        SignalCallback signalCallback = this.callback;
        switch (this.type) {
            case 0:
                signalCallback.onSignal(queryInfo, str, queryInfo.getQuery());
                return;
            default:
                signalCallback.onSignal(queryInfo, str, queryInfo.getQuery());
                return;
        }
    }
}
