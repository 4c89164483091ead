/*
 * Holds the main screen's repositories and request queues and turns each incoming CallIntent into
 * a new action object given this view model, so actions can reach its shared fields; requests are
 * matched by type in a fixed order.
 */
package app.home;

import app.call.list.StateViewModel;
import app.remote.ApiHolderB;
import app.remote.ApiHolderD;
import app.result.SingletonRequestA;
import app.result.SingletonRequestB;
import app.result.SingletonRequestC;
import app.result.SingletonRequestE;
import app.result.SingletonRequestF;
import app.result.SingletonRequestH;
import app.result.UnReadCountRequest;
import intent.CallIntent;

/**
 * Routes the main screen's requests to coroutines in the view model scope, one action per request
 * type; each action hands its result (an app.response.ApiResult) to the screen through processState.
 */
public final class MainViewModel extends StateViewModel {
    public final ApiHolderD sessionTracker = new ApiHolderD();
    public final ApiHolderB pendingQueue = new ApiHolderB(4);
    /**
     * Both repositories are created with the view model and live as long as it.
     */
    public final ConfigRepository configRepository = new ConfigRepository();
    public final UserRepository userRepository = new UserRepository();
    public final ApiHolderB messageQueue = new ApiHolderB(1);
    public boolean loading;

    /**
     * The first matching type wins; an intent of any other type, or null, matches no branch and is
     * ignored.
     */
    public final void onEvent(CallIntent callIntent) {
        if (callIntent instanceof SingletonRequestA) {
            // A fresh action is built per call, so repeated requests each get their own.
            ActionLauncher.launch(this, new CardNumFetcher(this));
        } else if (callIntent instanceof SingletonRequestB) {
            ActionLauncher.launch(this, new CountDownLoader(this));
        } else if (callIntent instanceof UnReadCountRequest) {
            // Only this request carries data: its uid is copied into the action at dispatch time.
            ActionLauncher.launch(this, new ChatMessageAction(((UnReadCountRequest) callIntent).uid, this));
        } else if (callIntent instanceof SingletonRequestC) {
            ActionLauncher.launch(this, new GlobalConfigLoader(this));
        } else if (callIntent instanceof SingletonRequestE) {
            ActionLauncher.launch(this, new ProfileFetcher(this));
        } else if (callIntent instanceof SingletonRequestF) {
            ActionLauncher.launch(this, new ProductHomeLoader(this));
        } else if (callIntent instanceof SingletonRequestH) {
            ActionLauncher.launch(this, new CallStrategyFetcher(this));
        }
    }
}
