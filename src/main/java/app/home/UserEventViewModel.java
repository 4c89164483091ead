/*
 * Turns login analytics events into launched actions and relays their LoginResult to observers;
 * account data comes from a lazily created service.
 */
package app.home;

import app.call.list.StateViewModel;
import app.call.util.LazyUtils;
import app.remote.ServiceFactory;
import app.remote.ProductInfo;
import app.response.LoginResult;
import androidx.lifecycle.MutableLiveData;
import app.result.SingletonRequestI;
import app.result.LogoutEvent;
import app.sort.AnalyticsState;
import kotlin.Lazy;

public final class UserEventViewModel extends StateViewModel {
    public final Lazy state = LazyUtils.lazy(ServiceFactory.Companion.getSEVENTEEN());

    /** The launch screen observes the login and token-check results here. */
    public final MutableLiveData<LoginResult> result = new MutableLiveData<>();

    public UserEventViewModel() {
    }

    /**
     * The first call resolves state, creating the service; later calls reuse it. The cast throws
     * if it is not a ProductInfo.
     */
    public final ProductInfo getAccountRepository() {
        return (ProductInfo) state.getValue();
    }

    /**
     * postValue can run on any thread; if several posts arrive before delivery only the last
     * reaches observers.
     */
    public final void onEvent(LoginResult loginResult) {
        result.postValue(loginResult);
    }

    public final void onEvent(AnalyticsState analyticsState) {
        // Types other than the two below are ignored.
        if (analyticsState instanceof SingletonRequestI) {
            ActionLauncher.launch(this, new LoginAction(this));
        } else if (analyticsState instanceof LogoutEvent) {
            ActionLauncher.launch(this, new AccountLoginAction(this, ((LogoutEvent) analyticsState).value));
        }
    }
}
