/*
 * Returns a new object on each invoke(), picked by kind: 0 gives an empty ArrayList, 1 an
 * RtcConfig, and any other value a SendMessageOptions.
 */
package app.rtm

import io.agora.rtm.SendMessageOptions
import kotlin.jvm.functions.Function0 as Factory2

class ObjectFactory(private val kind: Int) : Factory2<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> ArrayList<Any>()
            1 -> RtcConfig()
            else -> SendMessageOptions()
        }
    }

    companion object {

        @JvmField val LIST_FACTORY = ObjectFactory(0)
        @JvmField val CLIENT_FACTORY = ObjectFactory(1)
        @JvmField val OPTIONS_FACTORY = ObjectFactory(2)
    }
}
