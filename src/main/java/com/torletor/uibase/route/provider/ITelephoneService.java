package com.torletor.uibase.route.provider;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The video-call service, looked up through ARouter: call state, invitations, strategy calls and
 * resuming a call that was running when the app stopped.
 */
public interface ITelephoneService extends IProvider {

    /** Whether a call is ringing or running. */
    boolean isCalling();

    /** Whether the call service has been initialised. */
    boolean callServiceIsEnable();

    /** Initialises the call service (RTM call manager, listeners). */
    void init();

    /** Takes up a call that was pending when the app was stopped. */
    void tryResumeCall();

    /** Invites an anchor to a call, from the screen named by source. */
    void sendCallInvited(Context context, long userId, long anchorId, String source);

    /** Starts a call that the server's strategy offers (an anchor calls the user). */
    void launchStrategyCall(long userId, long anchorId, boolean isFreeCall, String source);

    /** Starts a strategy call for a user group. */
    void launchStrategyCallByGroup(long userId, long anchorId, String userGroup, String strategyId, String tag);
}
