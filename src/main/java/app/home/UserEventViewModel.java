package app.home;

import app.call.list.StateViewModel;
import app.call.util.LazyUtils;
import app.remote.ServiceFactory;
import app.result.LoginIntent;
import app.result.LogoutEvent;
import app.sort.AnalyticsState;
import coroutine.CoroutineLauncher;
import kotlin.Lazy;
import viewmodel.ViewModelScopes;

/**
 * Turns analytics events into coroutines launched in this view model's scope; other event types
 * are ignored.
 */
public final class UserEventViewModel extends StateViewModel {
    /**
     * The state object is created on first access, not at construction.
     */
    public final Lazy state = LazyUtils.lazy(ServiceFactory.SEVENTEEN);

    public UserEventViewModel() {
    }

    public final void onEvent(AnalyticsState analyticsState) {
        if (analyticsState instanceof LoginIntent) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new LoginAction(this, null), 3);
        } else if (analyticsState instanceof LogoutEvent) {
            // The logout event's value is passed on to the action.
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new LogoutAction(this, ((LogoutEvent) analyticsState).value, null), 3);
        }
    }
}
