package app.rtm

import io.agora.rtm.SendMessageOptions
import sj.Factory2

/**
 * The kind passed in picks what invoke builds: 0 a new list, 1 an RtcConfig, anything else
 * SendMessageOptions.
 */
class ObjectFactory(private val kind: Int) : Factory2 {

    override fun invoke(): Any {
        return when (kind) {
            0 -> ArrayList<Any>()
            1 -> RtcConfig()
            else -> SendMessageOptions()
        }
    }

    companion object {

        val LIST_FACTORY = ObjectFactory(0)
        val CLIENT_FACTORY = ObjectFactory(1)
        val OPTIONS_FACTORY = ObjectFactory(2)
    }
}
