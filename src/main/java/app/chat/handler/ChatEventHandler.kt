/*
 * Dispatches one chat-screen callback whose integer selector, fixed at construction, decides how
 * the single argument given to invoke is cast and handled. Selector 0 sends a quick text, 1
 * applies a UserActionResult to the activity's views, adapters and fields, 2 sends a gift, and any
 * other value files a report. Outgoing requests go through the activity's messageDispatcher, and
 * the send branches also record analytics events. The handler keeps no state of its own: it reads
 * and writes fields on the activity it holds, so results that arrive in different orders see
 * whatever earlier branches stored there.
 */
package app.chat.handler

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope

import com.parax.chat.maker.lite.R
import com.torletor.chat.ChatActivity
import com.torletor.logic.http.response.list.GiftItem
import com.torletor.logic.http.response.list.ReportData
import com.torletor.logic.http.response.user.UserAlbum

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import actionresult.AnchorInfo
import actionresult.BlockUserResult
import actionresult.IntimacyInfoResult
import actionresult.MessageListResult
import actionresult.NoneResult
import actionresult.ProfileInfo
import actionresult.ReportUserResult
import actionresult.SingleChatLock2
import actionresult.UnlockStrangeMsgResult
import actionresult.UserActionResult
import actionresult.UserChatUp
import tracking.AnalyticsTracker
import animation.LottieFailureListener
import app.dispatch2.ChatStateCallback
import imageloader.ImageLoader
import app.prefs.AvatarAction
import app.prefs.PutPaid
import app.prefs.PutVip
import app.prefs.PutVipLevel
import app.request.QuickChatUp2
import app.request.ReportUserAction
import app.request.SendGiftAction
import app.request.SendTextMessageAction
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import app.call.util.ChatViewModels
import viewext.hide
import viewext.showOnline

// 聊天页的回调：selector 决定处理快捷文本、状态结果、礼物或举报
class ChatEventHandler(
    @JvmField val activity: ChatActivity,
    @JvmField val selector: Int
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Casts p1 without checking to the type its selector expects, so a wrong or null argument
     * throws ClassCastException or NullPointerException. Every branch ends by returning Unit.
     */
    override fun invoke(p1: Any?): Any {

        when (selector) {

            // --------------- 文本快捷发送 ---------------
            0 -> {
                // The quick-text branch needs a non-null String.
                val text = p1 as String

                // The text is addressed from selfId to anchorId and handed to the dispatcher,
                // which performs the actual send.
                activity.messageDispatcher.onMessageEvent(
                    SendTextMessageAction(
                        fromUid = activity.selfId,
                        content = text,
                        toUid = activity.anchorId
                    )
                )

                // One quick send records two events: quick_send carries only the anchor, and
                // send_msg has the same keys as the gift branch below, with msg_type set to
                // Quick_text.
                AnalyticsTracker.track("quick_send", linkedMapOf(
                    "anchor_id" to activity.anchorId.toString()
                ))
                AnalyticsTracker.track("send_msg", linkedMapOf(
                    "anchor_id" to activity.anchorId.toString(),
                    "msg_type" to "Quick_text",
                    "user_id" to ChatViewModels.of(activity).uid,
                    "is_paid_user" to activity.isPaidUser
                ))

                // Here the shared source is set after both events are tracked, whereas the gift
                // branch sets it before tracking.
                AnalyticsState.source = "quick_send"
                return Unit
            }

            // --------------- UserActionResult ---------------
            1 -> {
                val result = p1 as UserActionResult

                // There is no else branch, so any subtype not listed here does nothing and falls
                // through to return Unit.
                when (result) {

                    /** --- 消息列表分页 --- */
                    is MessageListResult -> {
                        // The refresh indicator is stopped before the null check, so a page with
                        // null data still ends the pull-to-refresh.
                        activity.binding.swipeRefresh.stopRefresh()
                        val list = result.data ?: return Unit
                        if (list.isNotEmpty()) {
                            // Inserting at index 0 prepends the page, putting older messages above
                            // the ones already shown; scrolling happens only when the result asks
                            // for it.
                            activity.chatAdapter.addAll(0, list)

                            if (result.isScrollBottom) {
                                activity.scrollToBottom()
                            }
                        }
                    }

                    /** --- 主播信息 --- */
                    is AnchorInfo -> {
                        val obj = result.anchorInfo

                        val bubble = obj?.vipBubble
                        // The bubble shows only when the info, its vipBubble and displayBubble are
                        // all present and true; a null at any level hides the bar.
                        val showBubble = obj != null && bubble?.displayBubble == true

                        if (showBubble) {
                            activity.titleBarBinding.llTopVip.visibility = View.VISIBLE
                            activity.titleBarBinding.tvTopVip.text = obj?.vipBubble?.text
                        } else {
                            activity.titleBarBinding.llTopVip.hide()
                        }

                        // 主播资料
                        obj?.also {
                            ImageLoader.loadImage(activity.binding.ivAnchorInfoAvatar, it.avatar,
                                R.drawable.img_placehoder_round, R.drawable.img_placehoder_round,
                                isCircle = true)
                            activity.binding.tvAnchorName.text = it.name
                            activity.binding.tvAge.text = it.age.toString()
                            if (it.isAuthenticate) activity.binding.ivAnchorAuth.visibility = View.VISIBLE
                            else activity.binding.ivAnchorAuth.hide()

                            // 性别样式
                            if (it.gender == 2) {
                                activity.binding.ivGender.setImageResource(R.drawable.ic_female)
                                activity.binding.tvAge.setTextColor(Color.parseColor("#F858D4"))
                                activity.binding.rlGender.shapeDrawableBuilder
                                    .setSolidColor(Color.parseColor("#FEEAED")).intoBackground()
                            } else {
                                activity.binding.ivGender.setImageResource(R.drawable.ic_male)
                                activity.binding.tvAge.setTextColor(Color.parseColor("#000000"))
                                activity.binding.rlGender.shapeDrawableBuilder
                                    .setSolidColor(Color.parseColor("#E7F9FE")).intoBackground()
                            }

                            // 国家
                            ImageLoader.loadSimpleImage(activity.binding.ivCountry, it.countryImg,
                                R.drawable.img_placehoder_round_grey,
                                R.drawable.img_placehoder_round_grey)

                            activity.binding.tvCountry.text = it.country

                            // 相册前 5 张
                            val album = it.album?.take(5)
                            // A null album is submitted as an empty list, and take(5) on a list
                            // shorter than five keeps all of it, e.g. three photos give three.
                            activity.userAlbumAdapter?.submitList(album.orEmpty().toMutableList())
                        }

                        // These fields are written even when the anchor info is null, which resets
                        // the avatar to an empty string and the online state to 0. The
                        // IntimacyInfoResult branch reads anchorAvatar, so it shows an empty
                        // avatar if it runs before this one.
                        activity.anchorAvatar = obj?.avatar ?: ""
                        activity.titleBarBinding.ivOnline.showOnline(obj?.online ?: 0)

                        // 通用价格
                        activity.binding.tvCallPrice.text = obj?.callPrice
                        // A null vipCallPrice leaves the view empty, like callPrice above.
                        activity.binding.tvVipCallPrice.text = obj?.vipCallPrice?.toString()
                        // Stored on the activity as well as shown, with null kept as null.
                        activity.vipCallPrice = obj?.vipCallPrice

                        // UI 回调
                        activity.setActions(null, ChatStateCallback(2, result, activity))
                    }

                    /** --- 单聊 Lock2 --- */
                    is SingleChatLock2 -> {
                        // The lock code and free-message count are stored first, and the input
                        // view is then updated from the stored field.
                        activity.lockState = result.code
                        activity.leftFreeMsg = result.leftFreeMsg
                        activity.binding.chatInputView.setLeftFreeMsg(activity.leftFreeMsg)

                        // When locked, the views are left to the two callbacks passed to
                        // setActions. When unlocked, the unlock bar is hidden and the input is
                        // shown directly.
                        if (result.isLock) {
                            activity.setActions(ChatActivityCallback(activity, 0),
                                ChatActivityCallback(activity, 1))
                        } else {
                            activity.binding.rlUnlockVip.hide()
                            activity.binding.chatInputView.visibility = View.VISIBLE
                        }
                    }

                    /** --- 阻止用户响应 --- */
                    is BlockUserResult -> {
                        // A successful block shows a toast and then finishes the activity, closing
                        // this chat. A failure only shows a toast.
                        if (result.result) {
                            ToastHelper.show(activity, activity.getString(R.string.str_block_success))
                            activity.finish()
                        } else {
                            ToastHelper.show(activity, activity.getString(R.string.str_block_failed))
                        }
                    }

                    /** --- 举报结果 --- */
                    is ReportUserResult -> {
                        if (result.result) ToastHelper.show(activity, activity.getString(R.string.str_report_success))
                        else ToastHelper.show(activity, activity.getString(R.string.str_report_failed))
                    }

                    /** --- 解锁陌生人消息 --- */
                    is UnlockStrangeMsgResult -> {
                        if (result.result) {
                            // A successful result with no messageId is dropped. The follow-up work
                            // runs in lifecycleScope, so it is cancelled when the activity is
                            // destroyed.
                            val mid = result.messageId ?: return Unit
                            activity.lifecycleScope.launch(block = UploadVideoContinuation(mid, activity, result, null))
                        }
                    }

                    /** --- 亲密度信息 --- */
                    is IntimacyInfoResult -> {
                        val info = result.intimacyInfo
                        if (info != null) {
                            val intimacy = info.intimacy
                            // Review status is chosen only when intimacy exists and its display
                            // flag is false. A null intimacy falls to the else branch, which shows
                            // the normal status but leaves the level, avatars and animation unset.
                            if (intimacy != null && !intimacy.display) {
                                // 显示审核状态
                                activity.titleBarBinding.rlNormalStatus.hide()
                                activity.titleBarBinding.rlReviewStatus.visibility = View.VISIBLE
                                ImageLoader.loadImage(activity.titleBarBinding.ivAvatar, activity.anchorAvatar,
                                    R.drawable.img_placehoder_round, R.drawable.img_placehoder_round,
                                    isCircle = true)
                            } else {
                                // 显示亲密度界面
                                activity.titleBarBinding.rlNormalStatus.visibility = View.VISIBLE
                                activity.titleBarBinding.rlReviewStatus.hide()

                                if (intimacy != null) {
                                    activity.titleBarBinding.let {
                                        // 动画/标签
                                        it.tvIntimacyLevel.text = intimacy.intimacyLevelStr
                                        ImageLoader.loadImage(it.ivAnchorAvatar, intimacy.frontAvatar,
                                            R.drawable.img_placehoder_round, R.drawable.img_placehoder_round,
                                            isCircle = true)
                                        ImageLoader.loadImage(it.ivUserAvatar, intimacy.backAvatar,
                                            R.drawable.img_placehoder_round, R.drawable.img_placehoder_round,
                                            isCircle = true)

                                        try {
                                            it.lottie.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                                            // The animation asset is named after the level, so
                                            // level 3 loads lottie/intimacy_lv3.json. Exceptions
                                            // from configuring it are only printed, and
                                            // playAnimation sits outside the try so it is still
                                            // called.
                                            it.lottie.setAnimation("lottie/intimacy_lv${intimacy.intimacyLevel}.json")
                                            it.lottie.setFailureListener(LottieFailureListener(1))
                                        } catch (e: Exception) { e.printStackTrace() }
                                        it.lottie.playAnimation()
                                    }
                                }
                            }
                        }
                    }

                    /** --- 个人中心会员状态 --- */
                    is ProfileInfo -> {
                        val obj = result
                        // Each runBlocking holds the calling thread until its write finishes, so
                        // the four values are stored one after another, in this order, before the
                        // UI is touched.
                        runBlocking(block = PutVip(ChatViewModels.of(activity), obj.isVip, null))
                        runBlocking(block = PutVipLevel(ChatViewModels.of(activity), obj.vipLevel, null))
                        runBlocking(block = AvatarAction(ChatViewModels.of(activity), obj.avatar, null))
                        val paid = obj.isPaid
                        runBlocking(block = PutPaid(ChatViewModels.of(activity), paid, null))
                        // A null isPaid is passed to the store as null but becomes false on the
                        // activity.
                        activity.isPaidUser = paid ?: false
                        // Rebinds every chat row after the paid and VIP values have been stored.
                        activity.chatAdapter.notifyDataSetChanged()
                    }

                    /** --- 快捷聊天列表 --- */
                    is UserChatUp -> {
                        val quick = result.quickChatUp
                        if (quick != null) {
                            // Both a null quickChatUp and an isDisplay of false hide the
                            // quick-chat list. Only a displayed one installs the callback and
                            // submits the texts.
                            if (quick.isDisplay) {
                                activity.setActions(null, ChatActivityCallback(activity, 2))
                                activity.quickChatAdapter?.submitList(quick.texts)
                            } else {
                                activity.binding.rvQuickChatUp.hide()
                            }
                        } else {
                            activity.binding.rvQuickChatUp.hide()
                        }
                    }

                    // 向主播发起 QuickChatUp2 请求
                    is NoneResult -> {
                        // A NoneResult causes a QuickChatUp2 request to be sent for the current
                        // anchor.
                        activity.messageDispatcher.onMessageEvent(QuickChatUp2(activity.anchorId))
                    }
                }
                return Unit
            }

            // --------------- 发送礼物 ---------------
            2 -> {
                // The gift branch needs a non-null GiftItem.
                val gift = p1 as GiftItem

                // The gift goes from selfId to anchorId, tagged with the "gift_board" source
                // string.
                activity.messageDispatcher.onMessageEvent(
                    SendGiftAction(activity.selfId, activity.anchorId, "gift_board", gift)
                )

                // Unlike the quick-text branch, source is set before the send_msg event is
                // tracked.
                AnalyticsState.source = "send_gift"
                AnalyticsTracker.track("send_msg", linkedMapOf(
                    "anchor_id" to activity.anchorId.toString(),
                    "msg_type" to "Gift",
                    "user_id" to ChatViewModels.of(activity).uid,
                    "is_paid_user" to activity.isPaidUser
                ))
                return Unit
            }

            // --------------- 举报 ---------------
            else -> {
                // The cast allows null, and a null ReportData or null content sends an empty
                // string as the report content.
                val data = p1 as ReportData?
                val aid = activity.anchorId
                val content = data?.content ?: ""
                activity.messageDispatcher.onMessageEvent(ReportUserAction(aid, content))
            }
        }

        // Only the report branch reaches this line; the other branches return Unit themselves.
        return Unit
    }
}
