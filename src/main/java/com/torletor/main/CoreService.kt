package com.torletor.main

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.alibaba.android.arouter.launcher.ARouter
import app.home.DeviceFunctionSyncer
import app.home.IncomingMsgHandler
import app.im.core.RtmConfig
import app.notification.HeartPollJob
import com.parax.chat.maker.lite.R
import com.torletor.im.service.MsgServiceObserver
import com.torletor.uibase.route.provider.ITelephoneService
import app.notification.TelephoneBootstrap
import app.home.DialogStatusReport
import com.torletor.message.custom.notify.DynamicDialogNotify
import com.torletor.message.custom.notify.NorsaRoDialogNotify
import com.torletor.message.custom.notify.ProductDialogNotify
import com.torletor.message.custom.notify.RatingDialogNotify
import com.torletor.uibase.route.provider.IMineService
import com.torletor.uibase.route.provider.IStoreService
import dialogs.DynamicDialog
import messaging.ReceiveNotifyObserver
import navigation.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messaging.ReceiveMessageObserver
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The signed-in user's background service, started by the main screen: its [scope] runs the
 * app/home jobs (IM and call state, config, countdown, heart poll, strategy calls) for as long as
 * the service lives.
 */
class CoreService : Service() {

    companion object {
        /** Read by callers to make sure this class is initialised before they use the service. */
        @JvmField
        var initialFlag = 0

        /**
         * The app's small icon, and the sender's picture at [icon] (a URL) as the large icon when
         * it loads.
         */
        @JvmStatic
        suspend fun setNotificationIcon(service: CoreService, icon: String?, builder: NotificationCompat.Builder?) {
            // builder is null only when a suspended call resumes through its continuation.
            builder ?: return
            builder.setSmallIcon(R.drawable.ic_notification_launcher)
            val bitmap = loadBitmap(icon) ?: return
            builder.setLargeIcon(bitmap)
        }

        /** Shows the picture at [image] (a URL) expanded, when there is one and it loads. */
        @JvmStatic
        suspend fun applyLargeIconStyle(service: CoreService, image: String?, builder: NotificationCompat.Builder?) {
            builder ?: return
            val bitmap = loadBitmap(image) ?: return
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }

        private suspend fun loadBitmap(url: String?): Bitmap? {
            if (url.isNullOrEmpty()) {
                return null
            }
            return withContext(Dispatchers.IO) {
                try {
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    /** The call service (ARouter provider, com.torletor.call.ITelephoneServiceImpl). */
    val telephoneService: ITelephoneService
        get() = ARouter.getInstance().navigation(ITelephoneService::class.java)

    /** The report API's repository (report/dynamicDialogUse, app.home.DialogStatusReport). */
    val secondaryBuffer = app.remote.ApiHolderB()

    /** The profile API's repository (profile/bind_invite_code, app.home.InviteCodeSubmit). */
    val sessionStore = app.remote.ApiHolderD()

    /** The device functions' repository (call/deviceFunction, app.home.DeviceFunctionSyncer). */
    val callRepository = app.remote.ApiHolderB()

    /** Lives from onCreate to onDestroy; one failing job does not cancel the others. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Each IM message that arrives: a strategy call starts, another message may get a notification
     * (IncomingMsgHandler). Held here because the observer list keeps only weak references.
     */
    private val messageObserver = ReceiveMessageObserver { msg ->
        scope.launch { IncomingMsgHandler(msg, this@CoreService).handle() }
    }

    /**
     * Custom notices over IM that open a dialog over the top screen in the foreground: the rating
     * sheet, the daily reward, a store pop-up by its code, and the dynamic pop-up, whose showing
     * (or not, in the background) is reported.
     */
    private val dialogNotices = ReceiveNotifyObserver { notice ->
        val top = ActivityTracker.topActivity?.takeUnless { ActivityTracker.isInBackground }
        if (notice is RatingDialogNotify && top != null) {
            ARouter.getInstance().navigation(IMineService::class.java).showRatingDialog(top)
        } else if (notice is NorsaRoDialogNotify && top != null) {
            ARouter.getInstance().navigation(IMineService::class.java).showNorsaRoDialog(top)
        } else if (notice is ProductDialogNotify && top != null) {
            notice.popCode?.let { ARouter.getInstance().navigation(IStoreService::class.java).showCodeDialog(it, null) }
        } else if (notice is DynamicDialogNotify) {
            top?.let { DynamicDialog().apply { notify = notice }.showDialog(it, null) }
            scope.launch(Dispatchers.IO) {
                DialogStatusReport(this@CoreService, notice, top != null, if (top != null) "show" else "background").run()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The heart poll (config/heart every 5 s while a token is stored).
        scope.launch(Dispatchers.IO) { HeartPollJob(this@CoreService).run() }
        // Agora (RTC and RTM) and the call service, with any call that was running taken up again.
        scope.launch { TelephoneBootstrap.resumeTelephoneCall(this@CoreService) }
        // A device function that is locked (again) gets its default back: front camera, camera on, voice on.
        scope.launch { DeviceFunctionSyncer(this@CoreService).run() }
        RtmConfig.getService(MsgServiceObserver::class.java).observerReceiveMessage(messageObserver, true)
        RtmConfig.getService(MsgServiceObserver::class.java).observerReceiveNotify(dialogNotices, true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Restarted by the system with its last intent dropped, since the jobs reload their state.
        return START_STICKY
    }

    override fun onDestroy() {
        RtmConfig.getService(MsgServiceObserver::class.java).observerReceiveMessage(messageObserver, false)
        scope.cancel()
        RtmConfig.getService(MsgServiceObserver::class.java).observerReceiveNotify(dialogNotices, false)
        super.onDestroy()
    }
}
