package app.im.core

import app.rtm.AudioCompletionListener
import app.rtm.RtmEventHandler

/**
 * The IM core's handler in RtmEventBus's list (registered by RtmConfig.initRtm); incoming
 * messages are handled by RtmMessageHandler for every registered handler.
 */
class ConversationWrapper : RtmEventHandler(), AudioCompletionListener {
    override fun handle() {
    }

    override fun onNotify() {
    }

    override fun invalidate() {
    }

    override fun onCompletion() {
    }
}
