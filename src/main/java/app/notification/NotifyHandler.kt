package app.notification

import android.content.Context
import app.provider.ActivityProvider
import app.events.LikedNotifyEvent
import app.events.MatchNotifyEvent
import app.prefs.LikeUnreadAction
import app.prefs.MatchUnreadAction
import com.alibaba.android.arouter.launcher.ARouter
import app.scheduler.EventEmitter
import com.torletor.logic.http.response.config.NotifyData
import com.torletor.uibase.route.provider.IProfileService
import kotlinx.coroutines.runBlocking
import navigation.ActivityTracker
import notice.AppMessage
import notice.AppMessageNotifyManager
import org.json.JSONException
import tracking.AnalyticsTracker

class NotifyHandler(
    private val context: Context,
    private val notifyData: NotifyData
) {
    fun handle() {
        val activityPreferences = ActivityProvider.userPreferences(context)
        // Notifications are dropped while no user token is stored.
        val tokenIsEmpty = activityPreferences.token.isEmpty()
        if (tokenIsEmpty){
            return
        }
        try {
            val notifyType = notifyData.notifyType
            if (notifyType == 2 || notifyType == 1){
                val id = notifyData.id
                // Types 1 and 2 require avatar, title and content, and a null one throws here.
                val avatar = notifyData.avatar!!
                val title = notifyData.title!!
                val content = notifyData.content!!
                var notification = AppMessage(notifyType,id,avatar,title,content)
                val mUid = ActivityProvider.userPreferences(context).uid
                if (notifyType == 2){
                    val statusPreferences = ActivityProvider.statusPreferences(context)
                    // Blocks the calling thread until the unread flag is stored. HeartPollJob
                    // calls handle on the main thread.
                    runBlocking { MatchUnreadAction(statusPreferences,mUid,true).execute() }
                    EventEmitter.emit(MatchNotifyEvent(id))
                    val map = hashMapOf<String, String>()
                    map["anchor_id"] = id.toString()
                    AnalyticsTracker.trackWithMap("match_msg", map)
                }

                if (notifyType == 1){
                    val statusPreferences = ActivityProvider.statusPreferences(context)
                    runBlocking { LikeUnreadAction(statusPreferences,mUid,true).execute() }
                    EventEmitter.emit(LikedNotifyEvent(id))
                    val map = hashMapOf<String, String>()
                    map["anchor_id"] = id.toString()
                    AnalyticsTracker.trackWithMap("like_msg", map)
                }
               // In background only the unread flag, event and tracking happen. The banner needs
               // the foreground.
               if (!ActivityTracker.isInBackground){
                   AppMessageNotifyManager.show(notification)
               }
            }else if(notifyType == 3){
                // Type 3 shows the complete profile dialog over the top activity, only in
                // foreground. Other types are ignored.
                val guideIndexImg = notifyData.guideIndexImg!!
                val topActivity = ActivityTracker.topActivity
                if (!ActivityTracker.isInBackground && topActivity != null){
                    ARouter.getInstance().navigation(
                        IProfileService::class.java).showCompleteProfileDialog(
                            topActivity,
                            guideIndexImg)
                }
            }
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
}
