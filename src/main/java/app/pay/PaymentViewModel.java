/*
 * View model that maps UI events to background loaders and holds product, payment and user API
 * clients, built once per instance.
 */
package app.pay;

import app.call.list.StateViewModel;

import app.remote.PaymentApi;
import app.remote.ProductApi;
import app.remote.UserApi;

import app.request.ViewModelScopes;

import hm.CoroutineLauncher;

import mvi.UiEvent;

import payevents.LoadBalance;
import payevents.LoadCustomerDisplay;
import payevents.LoadProducts;

public final class PaymentViewModel extends StateViewModel {
    public final ProductApi productApi = new ProductApi(4);
    public final PaymentApi paymentApi = new PaymentApi();
    public final UserApi userApi = new UserApi();

    /**
     * Each matching event hands a new loader bound to this view model to CoroutineLauncher.launch
     * in the view model's scope; events of any other type are ignored.
     */
    public final void handleEvent(UiEvent event) {
        if (event instanceof LoadCustomerDisplay) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new CustomerDisplayLoader(this), 3);
        } else if (event instanceof LoadBalance) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new BalanceFetcher(this), 3);
        } else if (event instanceof LoadProducts) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, new ProductListLoader(this), 3);
        }
    }
}
