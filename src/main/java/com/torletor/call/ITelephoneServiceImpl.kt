package com.torletor.call

import android.content.Context
import app.call.callManager
import app.call.callState
import app.call.initCallManager
import app.call.processIntent
import app.call2.DialIntent
import app.call2.LaunchStrategyCall
import app.call2.LaunchStrategyCallByGroup
import app.call2.ReturnToCallIntent
import com.alibaba.android.arouter.facade.annotation.Route
import com.torletor.uibase.route.provider.ITelephoneService

/**
 * The video-call service behind ITelephoneService: the call buttons of the feed, the anchor detail,
 * the chat and the match hand their calls to app.call.CallFlow's state machine here.
 */
@Route(path = "/call/Telephone")
class ITelephoneServiceImpl : ITelephoneService {

    override fun init(context: Context?) {
    }

    override fun isCalling(): Boolean = callState > 0

    override fun callServiceIsEnable(): Boolean = callState > -1 && callManager != null

    override fun init() {
        initCallManager()
    }

    override fun tryResumeCall() {
        processIntent(ReturnToCallIntent.INSTANCE)
    }

    override fun sendCallInvited(context: Context, userId: Long, anchorId: Long, source: String) {
        processIntent(DialIntent(context, userId, anchorId, source))
    }

    override fun launchStrategyCall(userId: Long, anchorId: Long, isFreeCall: Boolean, source: String) {
        processIntent(LaunchStrategyCall(userId, anchorId, isFreeCall, source))
    }

    /** [strategyId] is the call's source and [tag] where it was offered (AnchorDetail or not). */
    override fun launchStrategyCallByGroup(userId: Long, anchorId: Long, userGroup: String, strategyId: String, tag: String) {
        processIntent(LaunchStrategyCallByGroup(userId, anchorId, userGroup, strategyId, tag))
    }
}
