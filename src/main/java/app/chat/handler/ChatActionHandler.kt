/*
 * Routes two-argument callbacks from several screens through one function object, with kind
 * choosing the branch and the type that target is cast to. Kinds 0 to 2 serve the chat album
 * strip, the voice recorder and the language picker. Kinds 3, 4, 5 and 7 report a payment outcome
 * through onPayResult, and kind 6 starts a purchase from StoreDialog20100. Any other kind checks a
 * flow emission's context against a SafeCollector and returns an Int, while every UI branch
 * returns Unit. A kind paired with a target of another type fails at the first cast with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.datastore.LocaleUtils
import app.chat.media.MessageDispatcher
import app.core.ServiceLocator
import app.datastore.flow.PayChannel
import app.flow.PayDialog
import app.flow.StoreDialog20100
import app.language.Language
import app.pay.PayManager
import app.request.SendAudioMessage
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import com.torletor.chat.ChatActivity
import com.torletor.chat.ChatInputView
import com.torletor.logic.http.response.product.Product
import com.torletor.logic.http.response.user.UserAlbum
import com.torletor.mine.SettingActivity
import com.torletor.store.CoinStoreActivity
import com.torletor.store.SettlementStoreActivity
import com.torletor.store.VipStoreActivity
import com.torletor.uibase.media.preview.MediaPreviewActivity
import com.torletor.uibase.route.provider.IStoreService
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import app.navigation.NavigationRouter
import app.provider.ActivityProvider
import localization.LocaleHolder
import navigation.ActivityTracker
import navigation.PayConfig
import tracking.AnalyticsTracker

/**
 * target is only ever read through a cast chosen by kind, so both must be set together; kind also
 * selects the onPayResult branch.
 */
class ChatActionHandler(val target: Any, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The argument types differ per kind, as each branch's first casts show; kind 1, for example,
     * expects a File and then a Number duration.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val unit = Unit
        var list: ArrayList<Any?>? = null
        var result: Any? = null
        // i becomes 1 only when kind 2 actually switches the locale, and that flag alone triggers
        // the restart.
        var i = 0
        when (kind) {
            0 -> {
                val position = (o1 as Number).toInt()
                val album = o2 as UserAlbum
                // Tapping a private album only opens the VIP upsell; nothing about the album is
                // passed along.
                if (album.isPrivate) {
                    (ServiceLocator.get(IStoreService::class.java) as IStoreService).showVipPopDialog(target as ChatActivity, null)
                } else {
                    val activity = target as ChatActivity
                    val albumData = activity.albumData
                    // Without albumData, result stays null and no preview opens. Otherwise only
                    // public albums are kept, capped at the first five in stored order, so seven
                    // public entries give a list of five.
                    if (albumData != null) {
                        val albums = albumData.album as Iterable<*>
                        val publicAlbums = ArrayList<Any?>()
                        for (item in albums) {
                            if (!(item as UserAlbum).isPrivate) {
                                publicAlbums.add(item)
                            }
                        }
                        val firstAlbums = publicAlbums.take(5)
                        list = ArrayList(firstAlbums as Collection<Any?>)
                        result = list
                    }
                    // Skips the preview when no public album was found.
                    if (!(result == null || list!!.isEmpty())) {
                        val anchorId = activity.anchorId()
                        val price = activity.vipCallPrice
                        val intent = Intent(activity, MediaPreviewActivity::class.java)
                        intent.putExtra("album", list)
                        intent.putExtra("anchorId", anchorId)
                        intent.putExtra("vipCallPrice", price)
                        // The tapped entry's place among the public ones: the strip's position
                        // also counts the private ones, which the preview leaves out.
                        intent.putExtra("position", list.indexOf(album))
                        activity.startActivity(intent)
                    }
                }
                return unit
            }
            1 -> {
                val file = o1 as File
                val duration = (o2 as Number).toInt()
                val inputView = target as ChatInputView
                // Hands the recorded file and its duration to the activity's view model, then logs
                // a Voice send_msg event tagged with anchor, user and paid status.
                val activity = inputView.activity
                (activity.viewModel as MessageDispatcher).onMessageEvent(SendAudioMessage(activity.selfId, activity.anchorId, file, duration))
                AnalyticsState.source = "seng_msg"
                val map = LinkedHashMap<String, Any?>()
                map.put("anchor_id", activity.anchorId().toString())
                map.put("msg_type", "Voice")
                map.put("user_id", ActivityProvider.userPreferences(activity).uid)
                map.put("is_paid_user", activity.isPaidUser)
                AnalyticsTracker.trackWithMap("send_msg", map)
                return unit
            }
            2 -> {
                val index = (o1 as Number).toInt()
                val language = o2 as Language
                val activity = target as SettingActivity
                // Index 0 of the picker means follow the system language; this flag is saved on
                // every pick, even when the locale stays the same.
                val z = if (index == 0) true else false
                val sharedPreferences = activity.getSharedPreferences("language_setting", 0)
                val editor = sharedPreferences.edit()
                editor.putBoolean("follow_system", z).apply()
                // Locale equality decides the rest: picking en with US while the current locale is
                // exactly en_US writes only the follow_system flag and skips the restart.
                val locale = Locale(language.code, language.country)
                val current = LocaleUtils.currentLocale(activity)
                if (current != locale) {
                    LocaleUtils.currentLocale(activity)
                    LocaleUtils.applyLocale(activity.resources, locale)
                    val appContext: Context = ActivityTracker.application
                    if (activity != appContext) {
                        LocaleUtils.applyLocale(appContext.resources, locale)
                    }
                    LocaleHolder.locale = locale
                    val prefs = activity.getSharedPreferences("language_setting", 0)
                    prefs.edit().putString("key_language", locale.getLanguage()).putString("key_country", locale.getCountry()).apply()
                    i = 1
                }
                if (i != 0) {
                    // Restart as a new task so the new locale applies everywhere
                    NavigationRouter.startActivity(activity, PayConfig.entryPage, 268468224)
                }
                return unit
            }
            // Payment results arrive as (success, message), but onPayResult takes (message,
            // success), so the arguments are swapped here.
            3, 4, 5, 7 -> {
                val booleanValue = o1 as Boolean
                onPayResult(o2 as String, booleanValue)
                return unit
            }
            6 -> {
                val product = o1 as Product
                (o2 as Boolean)
                val fragment = target as StoreDialog20100
                // A StoreDialog20100 that is no longer attached has no activity, so the click is
                // dropped without starting a payment or logging.
                if (fragment.getActivity() != null) {
                    PayManager.startPayment(fragment.requireActivity(), product, PayChannel.DEFAULT)
                    val map = LinkedHashMap<String, Any?>()
                    map.put("pop_type", "20100")
                    map.put("source", AnalyticsState.source)
                    map.put("item_name", product.name)
                    map.put("item_money_amount", product.googlePrice)
                    AnalyticsTracker.trackWithMap("pop_recharge_continue", map)
                }
                return unit
            }
            else -> {
                // Counts context elements shared with the collector; a Job must descend from the collector's job
                val count = (o1 as Number).toInt()
                // Each call folds one element: a Job gets an ancestry check, and every other
                // element must be the identical instance held in the collector's context.
                val element = o2 as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = element.key
                val collectElement = (target as SafeCollector<*>).collectContext.get(key)
                if (key == Job) {
                    val collectJob = collectElement as Job?
                    var job: Job? = element as Job
                    // Climbs from the emitting job through ScopeCoroutine parents only, stopping
                    // at collectJob or at the first non-scope job. A ScopeCoroutine whose parent
                    // is collectJob ends on collectJob and passes; a job launched inside the flow
                    // is not a ScopeCoroutine, ends on itself and throws.
                    while (true) {
                        if (job != null) {
                            if (job === collectJob) {
                                result = job
                                break
                            }
                            if (job is ScopeCoroutine<*>) {
                                job = job.parent
                            } else {
                                result = job
                                break
                            }
                        } else {
                            // A null parent ends the walk with result still null, which passes
                            // only when the collector has no Job either.
                            break
                        }
                    }
                    if (result !== collectJob) {
                        throw IllegalStateException(StringBuilder().append("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ").append(result).append(", expected child of ").append(collectJob).append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString().toString())
                    }
                    // The Job is counted only when the collector's context holds one; otherwise
                    // the count passes through unchanged.
                    return if (collectJob != null) count + 1 else count
                }
                // Identity, not equals, decides the match. Int.MIN_VALUE poisons the running
                // count, since later +1 steps keep it far below any real number of elements.
                if (element !== collectElement) {
                    return Int.MIN_VALUE
                } else {
                    return count + 1
                }
            }
        }
    }

    /**
     * Shows the outcome as a toast: the fixed text Pay Success on success, otherwise the message
     * passed in. Kinds 3 to 5 toast on their store activity; from invoke, only kind 7 reaches the
     * else branch.
     */
    fun onPayResult(msg: String, success: Boolean) {
        when (kind) {
            3 -> {
                if (success) {
                    ToastHelper.show(target as CoinStoreActivity, "Pay Success")
                } else {
                    ToastHelper.show(target as CoinStoreActivity, msg)
                }
            }
            4 -> {
                if (success) {
                    val activity: Activity = target as SettlementStoreActivity
                    ToastHelper.show(activity, "Pay Success")
                    // Only the settlement store closes itself after a successful payment; on
                    // failure it stays open.
                    activity.finish()
                } else {
                    ToastHelper.show(target as SettlementStoreActivity, msg)
                }
            }
            5 -> {
                if (success) {
                    ToastHelper.show(target as VipStoreActivity, "Pay Success")
                } else {
                    ToastHelper.show(target as VipStoreActivity, msg)
                }
            }
            else -> {
                // The dialog branch toasts through the application context and then dismisses the
                // dialog whatever the outcome.
                if (success) {
                    ToastHelper.show(ActivityTracker.application, "Pay Success")
                } else {
                    ToastHelper.show(ActivityTracker.application, msg)
                }
                (target as PayDialog).dismissSafely()
            }
        }
    }
}
