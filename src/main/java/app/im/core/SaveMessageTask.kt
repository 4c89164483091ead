package app.im.core

import com.torletor.im.bean.Msg
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * saveMessageJob as a launchable block (RtmMessageHandler hands it to CoroutineLauncher).
 */
class SaveMessageJob(private val msg: Msg, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveMessageJob(msg)
    }
}
