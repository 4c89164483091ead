/*
 * Serves as one click listener for many screens. The msgType picks both the action and the class
 * that message is cast to: closing or going back on activities, dismissing dialogs, closing a
 * payment list, opening the support chat, or opening a game page. Each branch casts to one
 * expected class, so pairing a type with the wrong object throws at click time. The branches that
 * navigate also log an analytics event with a small map of string fields.
 */
package app.store.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import tracking.AnalyticsTracker
import app.ads3.CloseLogger
import app.flow.StoreDialog20100
import app.flow.VipDescribeDialog
import payment.PaymentPresenter
import dialog.ReportDialog
import com.alibaba.android.arouter.launcher.ARouter as RouterProvider
import app.store.state.SettlementSupportState
import com.torletor.logic.http.response.yx.YxBean
import com.torletor.store.SettlementStoreActivity
import com.torletor.store.VipStoreActivity
import com.torletor.uibase.WebViewActivity
import com.torletor.uibase.media.preview.PicturePreviewActivity
import com.torletor.yx.YxListActivity
import com.torletor.yx.YxWebViewActivity
import java.util.LinkedHashMap

/**
 * 多功能点击事件监听器
 */
class MultiClickListener(private val message: Any, private val msgType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (msgType) {
            0 -> {
                // 结算页，点击关闭按钮触发
                val activity = message as SettlementStoreActivity
                activity.finish()
            }

            1 -> {
                // 结算页，点击充值客服触发
                val result = message as SettlementSupportState

                val peerId = result.peerId
                // isDigitsOnly returns true for an empty string, so the empty check is what keeps
                // toLong("") from running; any other id leaves the tap with no navigation and no
                // event.
                if (!peerId.isNullOrEmpty() && TextUtils.isDigitsOnly(peerId)) {
                    val targetUserId = peerId.toLong()
                    RouterProvider.getInstance().build("/chat/ChatActivity").withLong("peerId", targetUserId)
                        .withString("source", "payment_list")
                        .navigation()
                    val map = LinkedHashMap<String, String>()
                    map["source"] = "payment_list"
                    AnalyticsTracker.logEvent("topup_support_click", map)
                }
            }

            2 -> {
                // VIP页，关闭按钮触发
                val activity = message as VipStoreActivity
                activity.finish()
            }

            3 -> {
                // 弹窗，关闭按钮触发，记录关闭码
                val dialog = message as StoreDialog20100
                // The close code is logged before the dialog is dismissed.
                CloseLogger.log("close_code", "20100")
                dialog.dismissSafely()
            }

            4 -> {
                // vip说明弹窗，关闭按钮触发
                val dialog = message as VipDescribeDialog
                dialog.dismissSafely()
            }

            5 -> {
                // Web页，关闭按钮触发
                val activity = message as WebViewActivity
                activity.onBackPressed()
            }

            6 -> {
                // 关闭支付列表
                // The report dialog's close (its one caller) hands the dialog itself.
                if (message is ReportDialog) return message.dismissSafely()
                val dialog = message as PaymentPresenter
                dialog.close()
            }

            7 -> {
                // 图片预览页面，点击返回
                val activity = message as PicturePreviewActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            8 -> {
                // 游戏列表页面，点击关闭按钮触发
                val activity = message as YxListActivity
                // supportFinishAfterTransition lets a shared-element return transition play before
                // the activity finishes, unlike the plain finish used for types 0 and 2.
                activity.supportFinishAfterTransition()
            }

            9 -> {
                // 游戏页面，点击关闭按钮触发
                val activity = message as YxWebViewActivity
                activity.onBackPressed()
            }

            10 -> {
                // 点击游戏触发
                val item = message as YxBean
                val yxUrl = item.yxUrl
                // Navigation is requested first, and the event then records the game's id, name
                // and the same url that was opened.
                RouterProvider.getInstance().build("/yx/YxWebViewActivity")
                    .withString("url", yxUrl).navigation()
                val singleMap = LinkedHashMap<String, String>()
                singleMap["yx_id"] = item.id
                singleMap["yx_name"] = item.name
                singleMap["url"] = item.yxUrl
                AnalyticsTracker.logEvent("click_yx", singleMap)
            }

            else -> {
                // 表情点击事件
                // The served emoji view (0.12.0) keeps its listener and emoji to itself and hands
                // its own tap to that listener, so the tap is passed on to it.
                val imageView = message as ImageView
                // The identity check stops a tap on the image itself from calling performClick on
                // its own view, which would run this method again and again without end.
                if (imageView !== view) imageView.performClick()
            }
        }
    }
}
