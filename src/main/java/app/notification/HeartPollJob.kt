/*
 * Polls a heartbeat endpoint in an endless loop, sending the stored current_anchor_id as the
 * target when one is set. A returned notifyData is handed to NotifyHandler on the main dispatcher.
 * A true intimacyRefresh flag is broadcast through EventEmitter. While the stored token is empty,
 * the request is skipped but the five-second delay still runs, so the loop keeps checking until it
 * is cancelled.
 */
package app.notification

import android.content.Context
import android.util.Log
import app.provider.ActivityProvider
import app.datastore2.GetLongPref
import app.events.IntimacyRefreshEvent
import app.scheduler.EventEmitter
import com.torletor.logic.http.response.config.HeartResponse
import com.torletor.logic.http.response.config.NotifyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class HeartPollJob(private val context: Context) {
    // Sends a heartbeat every five seconds while the user has a token
    suspend fun run() {
        while (true) {
            val activityPreferences = ActivityProvider.userPreferences(context)
            val tokenNotEmpty = activityPreferences.token.isNotEmpty()
            if (tokenNotEmpty){
                // The stored default of -1 means there is no anchor and becomes a null target. The
                // preference is read twice with runBlocking: once for the check and once for the
                // value.
                val targetId = if (runBlocking<Long> { GetLongPref(ActivityProvider.userPreferences(context), "current_anchor_id", -1)() } == -1L) null else runBlocking<Long> { GetLongPref(ActivityProvider.userPreferences(context), "current_anchor_id", -1)() }
                val result =  HeartPollManager.api.heartPollService(targetId)
                val data: HeartResponse? = result.data
                val notifyData:NotifyData? = data?.notifyData
                if (notifyData != null){
                    val notifyHandler = NotifyHandler(context,notifyData)
                    withContext(Dispatchers.Main){
                        notifyHandler.handle()
                    }
                }
                result.data?.intimacyRefresh?.let {
                    Log.d("TAG", "intimacyRefresh: ======>$it")
                    if (it) {
                        EventEmitter.emit(IntimacyRefreshEvent(it))
                    }
                }
            }
            delay(5_000)
        }
    }
}
