/*
 * Runs one action on a stored target, chosen by an integer kind. Each kind casts the target to its
 * own type first. The actions include dismissing a gender dialog, playing a media preview from its
 * current position, handing the target to static helpers of ad classes, showing an emoji keyboard
 * popup, and saving recent emoji history before closing the variant popup.
 */
package dialog

import android.graphics.Rect
import android.view.Gravity
import com.torletor.uibase.media.preview.MediaPreviewActivity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vanniktech.emoji.EmojiView
import com.vungle.ads.d0_2
import com.vungle.ads.k_2
import com.vungle.ads.internal.executor.l_2
import com.vungle.ads.internal.load.j_2
import com.vungle.ads.internal.util.h_2
import dispatch.Dispatcher
import emojidata.EmojiItem
import keyboard.EmojiKeyboardPopup
import recent.RecentEmojiRecord
import recent.RecentEmojiStore
import tracking.Tracker

// Runs one of several posted actions on target, picked by kind
class ActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    /**
     * The kind must match the target's runtime type or the cast throws ClassCastException; any
     * kind outside 0 to 14 goes to the last branch.
     */
    override fun run() {
        when (kind) {
            0 -> (target as GenderDialog).dismissSafely()
            1 -> (target as MediaPreviewActivity).playVideo(target.currentPosition)
            2 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            3 -> BiddingBaseManager.a(target as BiddingBaseManager)
            4 -> ShowOperationState.c(target as ShowOperationState)
            5 -> BannerView.a(target as BannerView)
            6 -> ScarBannerContainer.a(target as ScarBannerContainer)
            7 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            8 -> {
                val popupWindow = (target as EmojiKeyboardPopup).popupWindow
                val anchorView = target.anchorView
                val activity = target.activity
                val rect = Rect()
                // Fills rect with the window's visible display frame, so rect.bottom is the lowest
                // visible y in window coordinates.
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                // The popup goes at x 0 and y equal to rect.bottom plus offsetY; for example a
                // bottom of 1800 with offsetY of -400 gives y 1400.
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, rect.bottom + target.offsetY)
            }
            9 -> {
                val varianceManager = (target as EmojiView).recentEmoji as RecentEmojiStore
                // An empty history writes nothing, so whatever string was saved before stays as it
                // is.
                if (varianceManager.history.items.size > 0) {
                    // Saved as "unicode;count" entries joined by '~'
                    val string = StringBuilder(varianceManager.history.items.size * 5)
                    for (i in varianceManager.history.items.indices) {
                        val item = varianceManager.history.items[i] as RecentEmojiRecord
                        string.append((item.emoji as EmojiItem).unicode).append(";").append(item.count).append("~")
                    }
                    // Drops the trailing '~'; two records with counts 3 and 1 give
                    // "<u1>;3~<u2>;1".
                    string.setLength(string.length - 1)
                    // apply() stores the string without waiting for the write to finish.
                    varianceManager.preferences.edit().putString("recent-emojis", string.toString()).apply()
                }
                // The variant popup is closed whether or not anything was saved.
                target.variantEmoji.dismiss()
            }
            10 -> k_2.c(target as l_2)
            11 -> d0_2.b(target as d0_2)
            12 -> j_2.a(target as j_2)
            13 -> Tracker.runPosted(target as Tracker)
            14 -> Dispatcher.runPosted(target as Dispatcher)
            else -> h_2.a(target as h_2)
        }
    }
}
