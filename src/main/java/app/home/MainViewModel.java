package app.home;

import app.call.list.StateViewModel;
import app.remote.ApiClient;
import app.remote.ApiHolder;
import app.remote.SessionTracker;
import app.result.BlockUserIntent;
import app.result.CallPopupIntent;
import app.result.OpenAnchorIntent;
import app.result.OpenChatIntent;
import app.result.OpenYxIntent;
import app.result.ReportUserIntent;
import app.result.UnReadCountRequest;
import app.result.UnlockVideoIntent;
import coroutine.CoroutineLauncher;
import intent.CallIntent;
import viewmodel.ViewModelScopes;

/**
 * Routes call-screen intents to coroutines in the view model scope, one action per intent type.
 */
public final class MainViewModel extends StateViewModel {
    public final SessionTracker sessionTracker = new SessionTracker();
    /**
     * The two holders differ only in the capacity argument given, 4 here and 1 below.
     */
    public final ApiHolder pendingQueue = new ApiHolder(4);
    public final ApiClient uiState = new ApiClient();
    public final ApiHolder messageQueue = new ApiHolder(1);
    public boolean loading;

    /**
     * Intents matching none of the listed types are dropped without effect. Each launch runs
     * independently, so repeated intents may run concurrently.
     */
    public final void onEvent(CallIntent callIntent) {
        if (callIntent instanceof OpenChatIntent) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new OpenChatAction(this, null), 3);
        } else if (callIntent instanceof OpenAnchorIntent) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new OpenAnchorAction(this, null), 3);
        } else if (callIntent instanceof UnReadCountRequest) {
            // Only the unread-count request carries data, the uid, into its action.
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new ChatMessageAction(((UnReadCountRequest) callIntent).uid, this, null), 3);
        } else if (callIntent instanceof OpenYxIntent) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new OpenYxAction(this, null), 3);
        } else if (callIntent instanceof BlockUserIntent) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new BlockUserAction(this, null), 3);
        } else if (callIntent instanceof ReportUserIntent) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new ReportUserAction(this, null), 3);
        } else if (callIntent instanceof UnlockVideoIntent) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new UnlockVideoAction(this, null), 3);
        } else if (callIntent instanceof CallPopupIntent) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new CallPopupFragment(this, null), 3);
        }
    }
}
