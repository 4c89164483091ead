/*
 * Routes one-argument callbacks from many screens to their handling code, picking the branch by
 * the integer kind fixed at construction and casting the stored target to whatever type that
 * branch expects. invoke(Any?) is the entry point: many kinds are handled inline, others pass to
 * helper methods such as onClick, onAdClick, dispatchString, applySelection and onSaveResult, and
 * kinds 0 and 1 go to invoke(Throwable?), which branches on kind a second time. Because kind and
 * target are both fixed at construction, a mismatched pair fails only when called, as a
 * ClassCastException from the cast. Longer work is launched into the owner's coroutine scope,
 * while several preference writes block the calling thread through runBlocking.
 */
package app.datastore.flow

import actionresult.ActionResult
import actionresult.ConversationData
import actionresult.CustomerData
import actionresult.HeaderData
import actionresult.LoadMoreConversationData
import app.callback2.RemoveParams
import tracking.AnalyticsTracker
import anchor.list.AnchorListFragment as AnchorListSink
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.work.JobListenableFuture
import app.adapter2.ChatMessageAdapter
import app.call.event.CallDetailResult
import app.call.event.CallEndedResult
import app.call.event.EvaluateResult
import app.call.event.ListDataState
import app.call.event.QueryResult
import app.call.event.UserInfoResult
import app.chat.handler.ChatHandler
import app.datastore2.ClearDataStore
import app.dialog2.MatchTypeDialog
import app.flow.AdCloseHost
import app.flow.AdDisplayHost
import app.flow.CloseAdBlock
import app.flow.ShowAdBlock
import app.flow2.ListSinkA
import app.flow2.ListSinkB
import app.flow2.ListSinkC
import app.home.CountdownTicker as CountDownBlock
import app.home.ForwardNotifyBlock
import app.home.LaunchRedirect
import app.home.ReportDefaults
import app.home.TabClickListener
import app.home.MainActivityAction as TickAction
import app.prefs.AvatarAction
import app.prefs.MatchStyleAction
import app.prefs.putOfficialAccount
import app.prefs.putVip
import app.prefs.putVipLevel
import app.prefs.ShowVipDialogAction
import app.request.SendGiftAction
import app.response.ApiResult
import app.response.CallStrategy
import app.response.ConfigResult
import app.response.CountDownTime
import app.response.GetDialogShowConfig as DialogShowConfig
import app.response.LoginFailure
import app.response.LoginResult
import app.response.LoginSuccess
import app.response.MatchCountResult
import app.response.ProductHomeInfo
import app.response.UnreadResult
import app.response.UpdatePersonInfo
import app.response.UpdateTokenSuccess
import app.result.SingletonRequestA
import app.result.UnReadCountRequest
import app.result2.ListLoadedState
import app.result2.ListStateUpdate
import app.scheduler.PeriodicTaskRunner
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import app.state.ConfigEvent
import app.state.LoggingState
import app.state.LoginConfigState
import app.state.LoginFailure as LoginErrorState
import app.state.LoginSuccess as LoginResultState
import com.alibaba.android.arouter.launcher.ARouter
import com.talmetro.review.AppReviewActivity
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.parax.chat.maker.lite.R
import com.torletor.call.CallRecordActivity
import com.torletor.call.CallSettlementActivity
import com.torletor.im.bean.Msg
import com.torletor.logic.http.response.call.MatchSelector
import com.torletor.logic.http.response.list.GiftItem
import com.torletor.logic.http.response.list.ReportData
import com.torletor.login.LoginActivity
import com.torletor.login.RegisterActivity
import com.torletor.main.AppLaunchActivity
import com.torletor.main.AppMainActivity
import com.torletor.main.CoreService
import com.torletor.message.custom.msg.FreeGiftMessage
import com.torletor.mine.EditIntroductionActivity
import com.torletor.mine.EditNameActivity
import com.torletor.mine.TagActivity
import com.torletor.uibase.PositiveButton
import com.torletor.uibase.route.provider.IStoreService
import com.torletor.uibase.route.provider.ITelephoneService
import com.torletor.yx.YxListActivity
import app.common.DisplayUtils as DimenUtils
import diskcache.ResponseHolder
import navigation.AudioRecordHelper
import config.PayConfig
import imageloader.ImageLoader
import app.norsaro.BindInviteCodeDialog as InputViewModel
import input.SubmitInputBlock
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import listeners.LottieFailureListener
import app.navigation.NavigationRouter
import org.json.JSONObject
import profile.adapter.BannerAdapter
import profilestate.IntroSaveResult
import profilestate.NameSaveResult
import profilestate.ProfileSaveEvent
import profilestate.TagApplyResult
import profilestate.TagEvent
import profilestate.TagItemsLoaded
import app.provider.ActivityProvider
import dialog.ReportDialog as ReportHost
import dialog.ReportDialog as ReportPresenter
import dialog.ReportSubmitAction as ReportSubmitBlock
import role.RoleDialog
import app.core.ServiceLocator
import com.torletor.main.AppMainActivity.HomePagerAdapter
import unread.UnreadCount
import yxstate.YxBannerLoaded
import yxstate.YxEvent
import yxstate.YxNotifyLoaded
import yxstate.YxTitleLoaded
import yxstate.YxUserLoaded

/**
 * Single-argument callback shared by many screens; [kind] selects the handler and
 * [target] is the object the handler works on.
 */
class UiEventHandler(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Handles kind 21. Loaded tag items go to the activity's lazily created adapter. An apply
     * result always shows a toast; on success it also sets result code -1 (RESULT_OK) and
     * finishes, so the opening screen can react. Any other TagEvent subtype is ignored.
     */
    private fun onTagEvent(value: Any?) {
        val event = value as TagEvent
        if (event is TagItemsLoaded) {
            val activity = target as TagActivity
            activity.lazyTagAdapter.value.setItems(event.items)
        } else if (event is TagApplyResult) {
            if (event.success) {
                val activity = target as TagActivity
                ToastHelper.showToast(activity, "Apply success")
                activity.setResult(-1)
                activity.finish()
            } else {
                ToastHelper.showToast(target as TagActivity, "Apply failed")
            }
        }
    }

    /**
     * Handles kind 26. Submission runs as ReportSubmitBlock in the host's lifecycleScope, so it is
     * tied to the host's lifecycle and this callback returns at once without waiting for it.
     */
    private fun submitReport(value: Any?) {
        val data = value as ReportData
        val host = target as ReportHost
        host.lifecycleScope.launch(block = ReportSubmitBlock(host, data))
    }

    /**
     * Handles kind 27 for the list screen. Each YxEvent subtype updates its own part of the
     * activity's bindings, and subtypes not matched here are ignored.
     */
    private fun onYxListEvent(value: Any?) {
        val event = value as YxEvent
        if (event is YxTitleLoaded) {
            val activity = target as YxListActivity
            val titleBar = activity.titleBinding
            val titleView = titleBar.titleText as TextView
            titleView.setText(event.title)
            val items = event.items
            // The title is set on every YxTitleLoaded, but items are appended to the adapter only
            // when the list is non-null and non-empty, so an empty event keeps the rows already
            // shown.
            if (!(items == null || items.isEmpty())) {
                val adapter = activity.yxListAdapter
                adapter.addItems(items)
            }
        } else if (event is YxUserLoaded) {
            val activity = target as YxListActivity
            val binding = activity.viewBinding
            val profile = event.profile
            val avatar = profile.avatar
            val avatarView = binding.ivAvatar
            // The avatar is cropped to a circle, and the round grey placeholder is shown until the
            // image loads.
            ImageLoader.load(avatarView, avatar, R.drawable.img_placehoder_round_grey, isCircle = true)
            val vipBorderView = activity.viewBinding.ivVipBorder
            // The VIP border depends on both the level and the isVip flag, and both are passed
            // through to the helper unchanged.
            AudioRecordHelper.setVipBorder(vipBorderView, profile.vipLevel, profile.isVip)
            val nameBinding = activity.viewBinding
            val name = profile.name
            nameBinding.nameView.setText(name)
            val balanceBinding = activity.viewBinding
            val balance = profile.balance
            balanceBinding.balanceView.setText(balance)
        } else if (event is YxBannerLoaded) {
            val activity = target as YxListActivity
            val banners = event.banners
            // A null or empty banner list hides the banner view. Otherwise the view is made
            // visible (0 is View.VISIBLE), and a new BannerAdapter is built and started for each
            // event.
            if (banners == null || banners.isEmpty()) {
                val bannerView = activity.viewBinding.bannerYx
                AudioRecordHelper.hideView(bannerView)
            } else {
                val bannerView: View = activity.viewBinding.bannerYx
                bannerView.setVisibility(0)
                val binding = activity.viewBinding
                val bannerAdapter = BannerAdapter(activity, banners)
                binding.bannerYx.setAdapter(bannerAdapter).start()
            }
        } else if (event is YxNotifyLoaded) {
            val activity = target as YxListActivity
            val notifies = event.notifies
            // The list is stored on the activity before the empty check, so an empty or null event
            // also replaces the previous list. refreshNotify is called only after the new list has
            // been stored.
            activity.notifyList = notifies
            if (notifies == null || notifies.isEmpty()) {
                val notifyLayout = activity.viewBinding.rlYxNotify
                AudioRecordHelper.hideView(notifyLayout)
            } else {
                val notifyLayout: View = activity.viewBinding.rlYxNotify
                notifyLayout.setVisibility(0)
                activity.refreshNotify()
            }
        }
    }

    /**
     * Used by invoke's fallback branch. dispatchString forwards to the service only when kind is
     * 17, so for every other kind the string is appended to the target ArrayList.
     */
    private fun forwardString(value: Any?) {
        dispatchString(value as String)
    }

    /**
     * Serves kinds 18, 22 and 25 through invoke. Kind 18 dismisses the role dialog and kind 22
     * submits the typed text; every other kind, 25 included, falls to the last branch and
     * dismisses the report dialog.
     */
    fun onClick(view: View) {
        when (kind) {
            18 -> {
                (target as RoleDialog).dismiss()
                return
            }
            22 -> {
                val dialog = target as InputViewModel
                val inputBinding = dialog.binding
                val text = (inputBinding.moreIcon as ShapeEditText).getText()
                // The typed text is trimmed before it is sent, so leading and trailing spaces
                // never reach SubmitInputBlock.
                val content = text?.trim().toString()
                val buttonBinding = dialog.binding
                (buttonBinding.titleFrame as PositiveButton).setEnabled(false)
                val alphaBinding = dialog.binding
                (alphaBinding.titleFrame as PositiveButton).setAlpha(0.3f)
                dialog.lifecycleScope.launch(block = SubmitInputBlock(dialog, content))
                return
            }
            else -> {
                (target as ReportPresenter).dismiss()
                return
            }
        }
    }

    /**
     * Kind 23 shows the ad through ShowAdBlock; kind 24, and any other kind, closes it through
     * CloseAdBlock. Both run in the host's lifecycleScope, and the method returns without waiting.
     */
    fun onAdClick(adInfo: RemoveParams) {
        when (kind) {
            23 -> {
                val host = target as AdDisplayHost
                host.lifecycleScope.launch(block = ShowAdBlock(host, adInfo))
                return
            }
            else -> {
                val host = target as AdCloseHost
                host.lifecycleScope.launch(block = CloseAdBlock(host, adInfo))
                return
            }
        }
    }

    /**
     * Kind 17 launches ForwardNotifyBlock in the service's own scope. Any other kind treats target
     * as a mutable string list and appends, so a kind-29 handler given "abc" leaves "abc" at the
     * end of that list.
     */
    fun dispatchString(s: String) {
        when (kind) {
            17 -> {
                val service = target as CoreService
                service.scope.launch(block = ForwardNotifyBlock(service, s))
                return
            }
            else -> {
                (target as ArrayList<String>).add(s)
                return
            }
        }
    }

    /**
     * Kinds 11 and 12 have their own sinks; kind 13 reaches this method through invoke and lands
     * in the else branch, so it feeds ListSinkC. Each sink gets only the inner state, not the
     * wrapper.
     */
    internal fun applySelection(loaded: ListLoadedState) {
        when (kind) {
            11 -> {
                (target as ListSinkA).accept(loaded.state)
                return
            }
            12 -> {
                (target as ListSinkB).accept(loaded.state)
                return
            }
            else -> {
                (target as ListSinkC).accept(loaded.state)
                return
            }
        }
    }

    /**
     * Kind 19 reacts only to IntroSaveResult, and every other kind (20 in practice) reacts only to
     * NameSaveResult, so a mismatched subtype is silently dropped. Only a successful name save
     * sets result code -1 before finishing; the intro screen just finishes.
     */
    fun onSaveResult(event: ProfileSaveEvent) {
        when (kind) {
            19 -> {
                if (event is IntroSaveResult) {
                    if (event.success) {
                        val activity = target as EditIntroductionActivity
                        val message = activity.getString(R.string.str_save_success)
                        ToastHelper.showToast(activity, message)
                        activity.finish()
                    } else {
                        val context = target as EditIntroductionActivity
                        val message = context.getString(R.string.str_save_failed)
                        ToastHelper.showToast(context, message)
                    }
                }
                return
            }
            else -> {
                if (event is NameSaveResult) {
                    if (event.success) {
                        val activity = target as EditNameActivity
                        val message = activity.getString(R.string.str_save_success)
                        ToastHelper.showToast(activity, message)
                        activity.setResult(-1)
                        activity.finish()
                    } else {
                        val context = target as EditNameActivity
                        val message = context.getString(R.string.str_save_failed)
                        ToastHelper.showToast(context, message)
                    }
                }
                return
            }
        }
    }

    /**
     * Returns Unit for every kind except 28, which returns a string. Each branch casts p1 and
     * target itself, so the caller must pair the argument type with the kind used at construction.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 share this cast and go to the Throwable overload, which branches on
            // kind again to pick the data-store or the future handling.
            0 -> { invoke(p1 as Throwable?); return Unit }
            1 -> { invoke(p1 as Throwable?); return Unit }
            2 -> {
                // The argument is only cast, not read: whatever error arrives, the holder is
                // flagged as aborted.
                p1 as IOException?
                (target as ResponseHolder).aborted = true
                return Unit
            }
            3 -> {
                val unread = p1 as UnreadCount
                // The badge shows (0 is View.VISIBLE) only for a positive count; zero or a
                // negative count passes it to goneView.
                if (unread.count > 0) {
                    val bottomBar = (target as AppReviewActivity).bottomBarBinding
                    val badge: View = bottomBar.tvUnreadCount as ShapeTextView
                    badge.visibility = 0
                } else {
                    val bottomBar = (target as AppReviewActivity).bottomBarBinding
                    val badge = bottomBar.tvUnreadCount as ShapeTextView
                    AudioRecordHelper.goneView(badge)
                }
                return Unit
            }
            4 -> {
                // Kind 4 hands only the inner state to the call record screen.
                val dataState = p1 as ListDataState
                (target as CallRecordActivity).dispatchState(dataState.state)
                return Unit
            }
            5 -> {
                val result = p1 as QueryResult
                // Kind 5 updates the settlement screen; each QueryResult subtype touches its own
                // views, and any subtype not listed is ignored.
                if (result is EvaluateResult) {
                    val activity = target as CallSettlementActivity
                    val adapter = activity.goodEvaluateAdapter
                    adapter.setItems(result.good)
                    val adapter2 = activity.badEvaluateAdapter
                    adapter2.setItems(result.bad)
                } else if (result is CallDetailResult) {
                    val activity = target as CallSettlementActivity
                    val binding = activity.viewBinding
                    val detail = result.detail
                    val consumed = detail.consumed
                    binding.consumedView.setText(consumed)
                    val durationBinding = activity.viewBinding
                    val duration = detail.duration
                    durationBinding.durationView.setText(duration)
                    // The anchor is whichever side is not the signed-in user. For example, with
                    // uid 7, caller 7 and callee 9 the anchorId becomes 9; when the uid differs
                    // from the caller, the caller is taken.
                    if (ActivityProvider.userPreferences(activity).uid == detail.caller) {
                        activity.anchorId = detail.callee
                    } else {
                        activity.anchorId = detail.caller
                    }
                } else if (result is UserInfoResult) {
                    val activity = target as CallSettlementActivity
                    val avatarView = activity.viewBinding.ivAvatar
                    val user = result.userDetail
                    ImageLoader.load(avatarView, user.avatar, isCircle = true)
                    val nameBinding = activity.viewBinding
                    val name = user.name
                    nameBinding.nameView.setText(name)
                } else if (result is CallEndedResult) {
                    val activity = target as CallSettlementActivity
                    // The helper's call is finished before the activity closes, so the call is
                    // wrapped up before the screen goes away.
                    activity.helper.finishCall()
                    activity.finish()
                }
                return Unit
            }
            6 -> {
                // Kind 6 drives the chat list. Each ActionResult subtype updates the handler's
                // adapters and refresh layout, and other subtypes are ignored.
                val result = p1 as ActionResult
                if (result is CustomerData) {
                    val handler = target as ChatHandler
                    val customerId = result.customerId
                    handler.customerId = customerId
                    val context = handler.context
                    // The official account is stored only when a context exists and the id is
                    // non-empty. runBlocking holds the calling thread until the preference write
                    // completes, so the write has finished before the view updates below.
                    if (context != null && !(customerId == null || customerId.length == 0)) {
                        val userPrefs = ActivityProvider.userPreferences(context)
                        runBlocking { userPrefs.putOfficialAccount(customerId) }
                    }
                    val binding = handler.viewBinding()
                    // Hidden here means 4 (View.INVISIBLE), so the empty container keeps its
                    // layout space instead of collapsing.
                    val visibility = if (result.displayCustomer) 0 else 4
                    binding.emptyContainer.visibility = visibility
                    // resetData runs after customerId has been set on the handler, so any reload
                    // it starts sees the new id.
                    handler.resetData(null)
                } else if (result is HeaderData) {
                    val handler = target as ChatHandler
                    val adapter = handler.headerAdapter
                    adapter?.setItems(result.data)
                    val context = handler.context
                    if (context != null) {
                        val userPrefs = ActivityProvider.userPreferences(context)
                        val officialAccount = result.officialAccount
                        // Unlike the CustomerData branch, there is no empty check: whatever
                        // officialAccount holds is written whenever a context is present.
                        runBlocking { userPrefs.putOfficialAccount(officialAccount) }
                    }
                } else if (result is ConversationData) {
                    val data = result.data
                    // Items are replaced only for a non-empty list, so a null or empty page keeps
                    // the old rows. The refresh is still finished below, so the indicator stops
                    // either way.
                    if (!(data == null || data.isEmpty())) {
                        val adapter = (target as ChatHandler).footerAdapter
                        adapter?.setItems(data.toMutableList())
                    }
                    val handler = target as ChatHandler
                    val binding = handler.viewBinding()
                    binding.refreshLayout.finishRefresh(500, true, false)
                    val footerAdapter = handler.footerAdapter
                    val isBottom = result.isBottom
                    // Footer visibility follows isBottom, and the refresh layout's no-more-data
                    // flag is set to its negation; for example, isBottom true shows the footer and
                    // sets that flag to false.
                    footerAdapter?.setFooterVisible(isBottom)
                    handler.viewBinding().refreshLayout.setNoMoreData(!isBottom)
                } else if (result is LoadMoreConversationData) {
                    val data = result.data
                    if (!(data == null || data.isEmpty())) {
                        val adapter = (target as ChatHandler).footerAdapter
                        // Load-more appends rather than replaces, and the load-more indicator is
                        // finished even when the page is empty.
                        adapter?.appendItems(data.toMutableList())
                    }
                    val handler = target as ChatHandler
                    handler.viewBinding().refreshLayout.finishLoadMore(500, true, false)
                    val footerAdapter = handler.footerAdapter
                    val isBottom = result.isBottom
                    footerAdapter?.setFooterVisible(isBottom)
                    handler.viewBinding().refreshLayout.setNoMoreData(!isBottom)
                }
                return Unit
            }
            7 -> {
                // Kind 7 sends a gift back for a free-gift message. Nothing happens when the
                // adapter has no chat target or the message is null.
                val message = p1 as FreeGiftMessage?
                val chatTarget = (target as ChatMessageAdapter).chatTarget
                if (chatTarget != null && message != null) {
                    val id = message.id
                    // A null message id gives a null giftId in the GiftItem instead of failing.
                    val giftId = if (id != null) id.toInt() else null
                    val item = GiftItem(1, null, 1, giftId)
                    val activity = chatTarget.activity
                    val viewModel = activity.viewModel
                    val peerUid = activity.peerUid()
                    val conversationId = activity.conversationId()
                    // The send action is dispatched with the "return_gift" source, and the shared
                    // analytics source is set to the same value after dispatch.
                    viewModel.onMessageEvent(SendGiftAction(peerUid, conversationId, "return_gift", item))
                    AnalyticsState.source = "return_gift"
                }
                return Unit
            }
            8 -> {
                // Kind 8 reports a successful gift send. The Msg is only cast, and all the
                // reported data comes from the SendGiftAction held as target.
                p1 as Msg
                val action = target as SendGiftAction
                val gift = action.gift.gift
                val giftItem = action.gift
                val giftId: Any?
                if (gift != null) {
                    giftId = gift.id
                } else {
                    giftId = giftItem.giftId
                }
                val map = HashMap<String, Any?>()
                map.put("anchor_id", action.anchorId)
                // Missing data is reported as empty strings: with no nested gift, or one without a
                // price, coins is ""; when both ids are null, gift_id is "".
                var coins = ""
                map.put("gift_id", giftId ?: "")
                val itemGift = giftItem.gift
                if (itemGift != null) {
                    val giftPrice = itemGift.giftPrice
                    if (giftPrice != null) {
                        coins = giftPrice
                    }
                }
                map.put("coins", coins)
                map.put("source", action.source)
                AnalyticsTracker.trackWithMap("send_gift_success", map)
                return Unit
            }
            9 -> {
                // Kind 9 hands only the inner state to the anchor list.
                val update = p1 as ListStateUpdate
                (target as AnchorListSink).dispatchState(update.state)
                return Unit
            }
            10 -> {
                // The selection listener is optional, but the dialog is dismissed in both cases,
                // so a missing listener just closes it.
                val selector = p1 as MatchSelector
                val dialog = target as MatchTypeDialog
                val listener = dialog.onSelected
                if (listener != null) {
                    listener.invoke(selector)
                }
                dialog.dismiss()
                return Unit
            }
            11 -> {
                // Kinds 11, 12 and 13 share applySelection, which picks the sink by kind.
                applySelection(p1 as ListLoadedState)
                return Unit
            }
            12 -> {
                applySelection(p1 as ListLoadedState)
                return Unit
            }
            13 -> {
                applySelection(p1 as ListLoadedState)
                return Unit
            }
            14 -> {
                // Kind 14 drives the login screen. The loading dialog is shown on LoggingState and
                // dismissed by both the success and the error branch.
                val event = p1 as ConfigEvent
                if (event is LoginConfigState) {
                    val binding = (target as LoginActivity).viewBinding
                    // A hidden login button uses 8 (View.GONE), so it takes no space in the
                    // layout.
                    val visibility = if (event.showGoogleLogin) 0 else 8
                    binding.googleButton.visibility = visibility
                } else if (event is LoggingState) {
                    val activity = target as LoginActivity
                    activity.loadingDialog.show(activity, null)
                } else if (event is LoginResultState) {
                    val activity = target as LoginActivity
                    activity.loadingDialog.dismiss()
                    val login = event.response
                    // A registered account has its token, uid and role stored before navigating.
                    // The !! asserts that userInfo is present and throws NullPointerException
                    // otherwise. An unregistered account needs a non-empty register mark to open
                    // the register screen, else a toast is shown; the activity finishes either
                    // way.
                    if (login.isRegister) {
                        val tokenPrefs = ActivityProvider.userPreferences(activity)
                        val userInfo = login.userInfo
                        tokenPrefs.setToken(userInfo!!.token)
                        val uidPrefs = ActivityProvider.userPreferences(activity)
                        val userInfo2 = login.userInfo
                        uidPrefs.setUid(userInfo2!!.id)
                        val rolePrefs = ActivityProvider.userPreferences(activity)
                        val userInfo3 = login.userInfo
                        rolePrefs.setRole(userInfo3!!.role)
                        NavigationRouter.navigate(PayConfig.routePath)
                    } else {
                        val registerMark = login.registerMark
                        if (!(registerMark == null || registerMark.length == 0)) {
                            val intent = Intent(activity, RegisterActivity::class.java)
                            intent.putExtra("register_mark", login.registerMark)
                            activity.startActivity(intent)
                        } else {
                            ToastHelper.showToast(activity, "Register Token is Null")
                        }
                    }
                    activity.finish()
                } else if (event is LoginErrorState) {
                    val activity = target as LoginActivity
                    activity.loadingDialog.dismiss()
                    ToastHelper.showToast(activity, event.error.toString())
                }
                return Unit
            }
            15 -> {
                // Kind 15 runs at app launch. Every LoginResult subtype handled here ends in
                // showSplashAdOrSkip with a different LaunchRedirect code, 0 to 3, and the two
                // failure-style branches first clear the user store.
                val result = p1 as LoginResult
                if (result is LoginSuccess) {
                    val login = result.data
                    // Same three preference writes as the login screen, with the same !!
                    // assertions on userInfo.
                    if (login.isRegister) {
                        val activity = target as AppLaunchActivity
                        val tokenPrefs = ActivityProvider.userPreferences(activity)
                        val userInfo = login.userInfo
                        tokenPrefs.setToken(userInfo!!.token)
                        val uidPrefs = ActivityProvider.userPreferences(activity)
                        val userInfo2 = login.userInfo
                        uidPrefs.setUid(userInfo2!!.id)
                        val rolePrefs = ActivityProvider.userPreferences(activity)
                        val userInfo3 = login.userInfo
                        rolePrefs.setRole(userInfo3!!.role)
                        AppLaunchActivity.showSplashAdOrSkip(activity, LaunchRedirect(activity, 0))
                    } else {
                        val activity = target as AppLaunchActivity
                        val userPrefs = ActivityProvider.userPreferences(activity)
                        // runBlocking makes sure the store is cleared before the redirect starts,
                        // so the next screen cannot read stale user data.
                        runBlocking { ClearDataStore(userPrefs)() }
                        AppLaunchActivity.showSplashAdOrSkip(activity, LaunchRedirect(activity, 1))
                    }
                } else if (result is UpdateTokenSuccess) {
                    val activity = target as AppLaunchActivity
                    // A refreshed token only replaces the stored token; uid and role are left as
                    // they are.
                    ActivityProvider.userPreferences(activity).setToken(result.token)
                    AppLaunchActivity.showSplashAdOrSkip(activity, LaunchRedirect(activity, 2))
                } else if (result is LoginFailure) {
                    val activity = target as AppLaunchActivity
                    val userPrefs = ActivityProvider.userPreferences(activity)
                    runBlocking { ClearDataStore(userPrefs)() }
                    AppLaunchActivity.showSplashAdOrSkip(activity, LaunchRedirect(activity, 3))
                }
                return Unit
            }
            16 -> {
                // Kind 16 handles the main screen's API results. ConfigResult builds tabs and
                // pages; every other subtype goes to the else chain that begins where hidden is
                // declared.
                val result = p1 as ApiResult
                if (result is ConfigResult) {
                    // The analytics event is wrapped in try/catch, so a tracking failure is
                    // printed and config handling still continues. app_id is added only when it is
                    // known.
                    try {
                        val json = JSONObject()
                        val appId = AnalyticsTracker.appId
                        if (appId != null) {
                            json.put("app_id", appId)
                        }
                        val sdk = AnalyticsTracker.sdk
                        if (sdk != null) {
                            sdk.track("app_main_load", json)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val adConfig = result.globalAdConfig
                    // Ad entrances change only when the config carries an ad block; without one,
                    // both views keep their current visibility.
                    if (adConfig != null) {
                        val activity = target as AppMainActivity
                        val vipBinding = activity.viewBinding
                        val vipVisibility = if (adConfig.vipAdEntrance) 0 else 8
                        vipBinding.vipAdView.visibility = vipVisibility
                        val coinBinding = activity.viewBinding
                        val coinVisibility = if (adConfig.coinAdEntrance) 0 else 8
                        coinBinding.coinAdView.visibility = coinVisibility
                    }
                    val activity = target as AppMainActivity
                    val tabViews = activity.tabIconViews
                    val hasTabs = !tabViews.isEmpty()
                    val tabControl = result.tabControl
                    // Tab icons and the bottom bar are built only while tabIconViews is empty, so
                    // a later ConfigResult keeps the existing icons. The fragments and pager below
                    // are still rebuilt on every ConfigResult.
                    if (!hasTabs) {
                        for (number in tabControl) {
                            // Tab types map to icons as 0 home, 1 video, 2 like, 3 message and 4
                            // me, and any other value falls back to the home icon. For example,
                            // tabControl [0, 2, 3] gives home, like and message icons, each tagged
                            // with its type.
                            val tabType = (number as Number).toInt()
                            val view: View
                            if (tabType != 0) {
                                if (tabType != 1) {
                                    if (tabType != 2) {
                                        if (tabType != 3) {
                                            if (tabType != 4) {
                                                view = activity.createTabIcon(R.drawable.tab_home)
                                            } else {
                                                view = activity.createTabIcon(R.drawable.tab_me)
                                            }
                                        } else {
                                            view = activity.createTabIcon(R.drawable.tab_msg)
                                        }
                                    } else {
                                        view = activity.createTabIcon(R.drawable.tab_like)
                                    }
                                } else {
                                    view = activity.createTabIcon(R.drawable.tab_video)
                                }
                            } else {
                                view = activity.createTabIcon(R.drawable.tab_home)
                            }
                            view.tag = Integer.valueOf(tabType)
                            tabViews.add(view)
                        }
                        // Chain the tab views horizontally inside the bottom bar.
                        var index = 0
                        // The first view is pinned to the parent's start (0 is the parent id) and
                        // points its end at the next view; the last is pinned to the parent's end;
                        // middle views sit between their neighbours. A single tab is both first
                        // and last, so only the first branch runs and its end goes to the parent.
                        // For A, B, C: A runs from parent to B, B from A to C, C from B to parent.
                        for (view in tabViews) {
                            val nextIndex = index + 1
                            val isFirst = index == 0
                            val isLast = index == tabViews.size - 1
                            if (isFirst) {
                                val layoutParams = view.getLayoutParams() as ConstraintLayout.LayoutParams
                                layoutParams.horizontalChainStyle = 1
                                layoutParams.startToStart = 0
                                layoutParams.topToTop = 0
                                layoutParams.bottomToBottom = 0
                                val nextView = if (isLast) null else tabViews.get(1) as View
                                if (nextView == null) {
                                    layoutParams.endToEnd = 0
                                } else {
                                    layoutParams.endToStart = nextView.getId()
                                }
                            } else if (isLast) {
                                val layoutParams = view.getLayoutParams() as ConstraintLayout.LayoutParams
                                layoutParams.endToEnd = 0
                                layoutParams.topToTop = 0
                                layoutParams.bottomToBottom = 0
                                layoutParams.startToEnd = (tabViews.get(index - 1) as View).getId()
                            } else {
                                val layoutParams = view.getLayoutParams() as ConstraintLayout.LayoutParams
                                layoutParams.topToTop = 0
                                layoutParams.bottomToBottom = 0
                                val previousView = tabViews.get(index - 1) as View
                                val nextView = tabViews.get(nextIndex) as View
                                layoutParams.startToEnd = previousView.getId()
                                layoutParams.endToStart = nextView.getId()
                            }
                            index = nextIndex
                        }
                        val bottomBar = activity.bottomBarBinding
                        (bottomBar.secondaryView as ConstraintLayout).removeAllViews()
                        var position = 0
                        for (view in tabViews) {
                            val nextPosition = position + 1
                            val tabBar = activity.bottomBarBinding
                            (tabBar.secondaryView as ConstraintLayout).addView(view)
                            val tabType = view.getTag() as Int
                            // A type-2 tab gets an 8 dp red dot tagged "sv_match_card", placed on
                            // the icon and invisible at first. The MatchCountResult branch later
                            // finds it by that tag, so tag and type must stay in step.
                            if (tabType == 2) {
                                val dotView = ShapeView(activity)
                                val width = DimenUtils.dp(8, activity)
                                val height = DimenUtils.dp(8, activity)
                                val dotParams = ConstraintLayout.LayoutParams(width, height)
                                dotParams.startToStart = view.getId()
                                dotParams.endToEnd = view.getId()
                                dotParams.topToTop = view.getId()
                                dotParams.topMargin = DimenUtils.dp(18, activity)
                                dotParams.setMarginStart(DimenUtils.dp(20, activity))
                                dotView.setVisibility(4)
                                dotView.setTag("sv_match_card")
                                dotView.setLayoutParams(dotParams)
                                dotView.getShapeDrawableBuilder().setShape(1).setSolidColor(ContextCompat.getColor(activity, android.R.color.holo_red_light)).intoBackground()
                                val dotBar = activity.bottomBarBinding
                                (dotBar.secondaryView as ConstraintLayout).addView(dotView)
                            }
                            // A type-3 tab gets two badges: a dot tagged "sv_event_unread" and a
                            // 16 dp count badge tagged "stv_msg_unread" with centred text (gravity
                            // 17 is Gravity.CENTER). The UnreadResult branch finds both by tag.
                            if (tabType == 3) {
                                val dotView = ShapeView(activity)
                                val width = DimenUtils.dp(8, activity)
                                val height = DimenUtils.dp(8, activity)
                                val dotParams = ConstraintLayout.LayoutParams(width, height)
                                dotParams.startToStart = view.getId()
                                dotParams.endToEnd = view.getId()
                                dotParams.topToTop = view.getId()
                                dotParams.topMargin = DimenUtils.dp(18, activity)
                                dotParams.setMarginStart(DimenUtils.dp(20, activity))
                                dotView.setVisibility(4)
                                dotView.setTag("sv_event_unread")
                                dotView.setLayoutParams(dotParams)
                                dotView.getShapeDrawableBuilder().setShape(1).setSolidColor(ContextCompat.getColor(activity, android.R.color.holo_red_light)).intoBackground()
                                val dotBar = activity.bottomBarBinding
                                (dotBar.secondaryView as ConstraintLayout).addView(dotView)
                                val countView = ShapeTextView(activity)
                                val countWidth = DimenUtils.dp(16, activity)
                                val countHeight = DimenUtils.dp(16, activity)
                                val countParams = ConstraintLayout.LayoutParams(countWidth, countHeight)
                                countParams.startToStart = view.getId()
                                countParams.endToEnd = view.getId()
                                countParams.topToTop = view.getId()
                                countParams.topMargin = DimenUtils.dp(14, activity)
                                countParams.setMarginStart(DimenUtils.dp(10, activity))
                                countView.setVisibility(4)
                                countView.setGravity(17)
                                countView.setTextSize(10.0f)
                                countView.setTextColor(ContextCompat.getColor(activity, android.R.color.white))
                                countView.setTag("stv_msg_unread")
                                countView.setLayoutParams(countParams)
                                countView.getShapeDrawableBuilder().setShape(1).setSolidColor(ContextCompat.getColor(activity, android.R.color.holo_red_light)).intoBackground()
                                val countBar = activity.bottomBarBinding
                                (countBar.secondaryView as ConstraintLayout).addView(countView)
                            }
                            // The listener gets both the tab type and its position in
                            // tabIconViews, which matches the pager page order built below.
                            view.setOnClickListener(TabClickListener(activity, tabType, position))
                            position = nextPosition
                        }
                    }
                    val fragments = ArrayList<Fragment>()
                    // Pages are built in tabControl order with the same type mapping as the icons,
                    // and unknown types fall back to the feed page. This keeps page i in step with
                    // tab i.
                    for (number in tabControl) {
                        val tabType = (number as Number).toInt()
                        val fragment: Fragment
                        if (tabType != 0) {
                            if (tabType != 1) {
                                if (tabType != 2) {
                                    if (tabType != 3) {
                                        if (tabType != 4) {
                                            val feed = ARouter.getInstance().build("/home/FeedFragment").navigation()
                                            fragment = feed as Fragment
                                        } else {
                                            val mine = ARouter.getInstance().build("/mine/MineFragment").navigation()
                                            fragment = mine as Fragment
                                        }
                                    } else {
                                        val feedEvent = ARouter.getInstance().build("/home/FeedEventFragment").navigation()
                                        fragment = feedEvent as Fragment
                                    }
                                } else {
                                    val feedMatch = ARouter.getInstance().build("/home/FeedMatchFragment").navigation()
                                    fragment = feedMatch as Fragment
                                }
                            } else {
                                val feedVideo = ARouter.getInstance().build("/home/FeedVideoFragment").navigation()
                                fragment = feedVideo as Fragment
                            }
                        } else {
                            val feed = ARouter.getInstance().build("/home/FeedFragment").navigation()
                            fragment = feed as Fragment
                        }
                        fragments.add(fragment)
                    }
                    val supportFragmentManager = activity.getSupportFragmentManager()
                    val lifecycle = activity.getLifecycle()
                    val pagerAdapter = HomePagerAdapter(supportFragmentManager, lifecycle, fragments)
                    // Swiping is turned off, so only tab clicks change pages. State saving is off,
                    // and the offscreen limit equals the page count so every page stays loaded.
                    activity.viewBinding.viewPager.setUserInputEnabled(false)
                    activity.viewBinding.viewPager.setSaveEnabled(false)
                    activity.viewBinding.viewPager.setOffscreenPageLimit(fragments.size)
                    activity.viewBinding.viewPager.setAdapter(pagerAdapter)
                    // The tab to select comes from findTabIndex applied to result.tabIndex, and
                    // the same index picks the matching icon view from tabIconViews.
                    val tabIndex = AppMainActivity.findTabIndex(activity, result.tabIndex)
                    activity.selectTab(tabIndex, activity.tabIconViews.get(tabIndex) as View)
                    val viewModel = activity.viewModel
                    val uid = ActivityProvider.userPreferences(activity).uid
                    // The unread-count and SingletonRequestA requests are sent only after the
                    // pager is in place, so their results find the badges already built.
                    viewModel.onEvent(UnReadCountRequest(uid))
                    activity.viewModel.onEvent(SingletonRequestA.INSTANCE)
                    // The stored value is in seconds and is turned into milliseconds; for example,
                    // 30 schedules TickAction every 30000 ms. Zero or a negative value schedules
                    // nothing.
                    val strategyStartTime = ActivityProvider.configPreferences(activity).getInt("strategy_start_time")
                    if (strategyStartTime > 0) {
                        PeriodicTaskRunner.startDefault(strategyStartTime * 1000L, ReportDefaults.LongIgnorer, TickAction(activity, 4))
                    }
                } else {
                    // 4 is View.INVISIBLE, used below for the event dot.
                    val hidden = 4
                    if (result is MatchCountResult) {
                        val activity = target as AppMainActivity
                        val bottomBar = activity.bottomBarBinding
                        // If no type-2 tab was built, the lookup returns null and this branch does
                        // nothing, which also skips saving the match style, since that write sits
                        // inside the null check.
                        val matchCardView: View? = (bottomBar.secondaryView as ConstraintLayout).findViewWithTag<ShapeView>("sv_match_card")
                        if (matchCardView != null) {
                            if (result.count > 0) {
                                matchCardView.setVisibility(0)
                            } else {
                                AudioRecordHelper.goneView(matchCardView)
                            }
                            val statusPrefs = ActivityProvider.statusPreferences(activity)
                            val style = result.style
                            // runBlocking waits for the style write on the calling thread.
                            runBlocking { MatchStyleAction(statusPrefs, style).execute() }
                        }
                    } else if (result is UpdatePersonInfo) {
                        // Profile fields are stored one by one, with the boolean and avatar writes
                        // done through runBlocking, and the stored VIP time is reset to null. Role
                        // "4" opens the role dialog. The analytics account is the profile id as a
                        // string.
                        val activity = target as AppMainActivity
                        val uidPrefs = ActivityProvider.userPreferences(activity)
                        val profile = result.info
                        uidPrefs.setUid(profile.id)
                        val vipPrefs = ActivityProvider.userPreferences(activity)
                        val vip = profile.isVip
                        runBlocking { vipPrefs.putVip(vip) }
                        val levelPrefs = ActivityProvider.userPreferences(activity)
                        val vipLevel = profile.vipLevel
                        runBlocking { levelPrefs.putVipLevel(vipLevel) }
                        val avatarPrefs = ActivityProvider.userPreferences(activity)
                        val avatar = profile.avatar
                        runBlocking { AvatarAction(avatarPrefs, avatar).execute() }
                        ActivityProvider.userPreferences(activity).setRole(profile.role)
                        ActivityProvider.userPreferences(activity).setVipTime(null)
                        if (profile.role == "4") {
                            RoleDialog().show(activity, null)
                        }
                        val account = profile.id.toString()
                        val sdk = AnalyticsTracker.sdk
                        if (sdk != null) {
                            sdk.login(account)
                        }
                    } else if (result is UnreadResult) {
                        val activity = target as AppMainActivity
                        val msgBar = activity.bottomBarBinding
                        val msgUnreadView: ShapeTextView? = (msgBar.secondaryView as ConstraintLayout).findViewWithTag<ShapeTextView>("stv_msg_unread")
                        val eventBar = activity.bottomBarBinding
                        val eventUnreadView: View? = (eventBar.secondaryView as ConstraintLayout).findViewWithTag<ShapeView>("sv_event_unread")
                        // Nothing changes unless both badge views exist. A positive count shows
                        // the number, capped so 42 shows "42" and 150 shows "99+", and the event
                        // dot is left alone. A zero count hides the number, and the event dot then
                        // shows only when the match or like unread flag is set for this uid.
                        if (msgUnreadView != null && eventUnreadView != null) {
                            val unreadCount = result.count
                            msgUnreadView.setVisibility(if (unreadCount > 0) 0 else 4)
                            if (unreadCount > 0) {
                                msgUnreadView.setText(if (unreadCount > 99) "99+" else unreadCount.toString())
                            } else {
                                val uid = ActivityProvider.userPreferences(activity).uid
                                val hasEventUnread = ActivityProvider.statusPreferences(activity).isMatchUnread(uid) ||
                                    ActivityProvider.statusPreferences(activity).isLikeUnread(uid)
                                eventUnreadView.setVisibility(if (hasEventUnread) 0 else hidden)
                            }
                        }
                    } else if (result is ProductHomeInfo) {
                        val activity = target as AppMainActivity
                        val product = result.info
                        // A null product hides the layout through goneView and clears its tag. An
                        // empty cover uses hideView instead. Otherwise the layout is shown, the
                        // animation is loaded from the cover URL, and popCode is stored as the
                        // layout's tag.
                        if (product != null) {
                            if (!TextUtils.isEmpty(product.cover)) {
                                val productLayout = activity.viewBinding.cslProduct
                                AudioRecordHelper.showView(productLayout)
                                val binding = activity.viewBinding
                                // The failure listener is attached before loading, and the load
                                // itself sits in try/catch, so a bad URL is printed rather than
                                // breaking the handler.
                                val failureListener = LottieFailureListener(3)
                                binding.productAnimation.setFailureListener(failureListener)
                                try {
                                    activity.viewBinding.productAnimation.setAnimationFromUrl(product.cover)
                                    activity.viewBinding.productAnimation.playAnimation()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                val tagBinding = activity.viewBinding
                                val popCode = product.popCode.toString()
                                tagBinding.cslProduct.tag = popCode
                            } else {
                                val productLayout = activity.viewBinding.cslProduct
                                AudioRecordHelper.hideView(productLayout)
                            }
                        } else {
                            val productLayout = activity.viewBinding.cslProduct
                            AudioRecordHelper.goneView(productLayout)
                            activity.viewBinding.cslProduct.tag = null
                        }
                    } else if (result is CountDownTime) {
                        val activity = target as AppMainActivity
                        val countDownData = result.countDownData
                        // The countdown is in seconds and shown as hh:mm:ss. For example, 3725
                        // gives 1 hour, 125 / 60 = 2 minutes and 3725 % 60 = 5 seconds, so
                        // "01:02:05". Hours are not capped: 100000 shows "27:46:40".
                        if (countDownData != null && countDownData.isShow) {
                            val countDownView = activity.viewBinding.stvCountDown
                            AudioRecordHelper.showView(countDownView)
                            val countdown = countDownData.countdown
                            val secondsPerHour = 3600L
                            val hours = countdown / secondsPerHour
                            val hourRemainder = countdown % secondsPerHour
                            val secondsPerMinute = 60L
                            val minutes = hourRemainder / secondsPerMinute
                            val seconds = countdown % secondsPerMinute
                            val text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                            val shownView = activity.viewBinding.stvCountDown
                            AudioRecordHelper.showView(shownView)
                            activity.viewBinding.stvCountDown.setText(text)
                            val remaining = countDownData.countdown
                            // Any earlier countdown job is cancelled before a new one starts, so
                            // only one ticker updates the view.
                            val job = activity.loadingJob
                            if (job != null) {
                                job.cancel()
                            }
                            activity.loadingJob = activity.lifecycleScope.launch { CountDownBlock(remaining, activity).run() }
                        } else {
                            val countDownView = activity.viewBinding.stvCountDown
                            AudioRecordHelper.hideView(countDownView)
                        }
                    } else if (result is DialogShowConfig) {
                        // Only an explicit true opens the new-user dialog, and a null VIP flag is
                        // stored as false.
                        if (result.isShowNewUserPop == true) {
                            val storeService = ServiceLocator.get(IStoreService::class.java)
                            storeService.showCodeDialog("20301", null)
                        }
                        val statusPrefs = ActivityProvider.statusPreferences(target as AppMainActivity)
                        val showVipPop = result.isShowVipPop
                        val showVip = if (showVipPop != null) showVipPop else false
                        runBlocking { ShowVipDialogAction(statusPrefs, showVip).execute() }
                    } else if (result is CallStrategy) {
                        val strategyData = result.callStrategyData
                        Log.d("TAG", "Main- 请求 call/strategy 响应 -request Success! " + strategyData + " ")
                        val activity = target as AppMainActivity
                        // registered mirrors isLimit and is false when there is no strategy data.
                        // The strategy call starts only when the strategy is shown and not
                        // limited. Group "A" uses one strategy id, and every other group the
                        // default one.
                        activity.registered = if (strategyData != null) strategyData.isLimit else false
                        if (strategyData != null && strategyData.displayStrategy && !strategyData.isLimit) {
                            val strategyId = if (strategyData.userGroup == "A") "paraX_strategy_call_A" else "paraX_strategy_call"
                            val telephoneService = ServiceLocator.get(ITelephoneService::class.java)
                            telephoneService.launchStrategyCallByGroup(ActivityProvider.userPreferences(activity).uid, strategyData.anchorId, strategyData.userGroup, strategyId, "NotAnchorDetail")
                        }
                    }
                }
                return Unit
            }
            17 -> {
                // Kind 17 forwards the string to the service.
                dispatchString(p1 as String)
                return Unit
            }
            18 -> {
                // Kinds 18, 22 and 25 are all clicks; onClick tells them apart by kind.
                onClick(p1 as View)
                return Unit
            }
            19 -> {
                // Kinds 19 and 20 share onSaveResult, which picks the activity by kind.
                onSaveResult(p1 as ProfileSaveEvent)
                return Unit
            }
            20 -> {
                onSaveResult(p1 as ProfileSaveEvent)
                return Unit
            }
            21 -> {
                onTagEvent(p1)
                return Unit
            }
            22 -> {
                onClick(p1 as View)
                return Unit
            }
            23 -> {
                // Kinds 23 and 24 share onAdClick, which picks show or close by kind.
                onAdClick(p1 as RemoveParams)
                return Unit
            }
            24 -> {
                onAdClick(p1 as RemoveParams)
                return Unit
            }
            25 -> {
                onClick(p1 as View)
                return Unit
            }
            26 -> {
                submitReport(p1)
                return Unit
            }
            27 -> {
                onYxListEvent(p1)
                return Unit
            }
            28 -> {
                // Kind 28 renders one element of a collection. The element that is the collection
                // itself prints as "(this Collection)", which prevents endless recursion when a
                // collection contains itself; null prints as "null".
                return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            else -> {
                // Any kind not listed lands here, and dispatchString then appends the string to
                // the target list.
                forwardString(p1)
                return Unit
            }
        }
    }

    /**
     * Completion handler for kinds 0 and 1; error is null when the completed work ended normally.
     */
    fun invoke(error: Throwable?) {
        when (kind) {
            0 -> {
                // Kind 0: an error is published to the downstream flow as a Final state, while
                // normal completion leaves the flow unchanged. In both cases the file path is then
                // removed from the shared activeFiles set, under activeFilesLock, so concurrent
                // updates of that set are serialized.
                if (error != null) {
                    (target as SingleProcessDataStore<Any?>).downstreamFlow.value = Final(error)
                }
                val lock = SingleProcessDataStore.activeFilesLock
                val dataStore = target as SingleProcessDataStore<*>
                synchronized(lock) {
                    SingleProcessDataStore.activeFiles.remove(dataStore.file.getAbsolutePath())
                }
                return
            }
            else -> {
                // Any other kind bridges completion into the future. With no error, the underlying
                // future must already be done, or IllegalArgumentException is thrown. A
                // CancellationException cancels it, allowing interruption. Any other error is set
                // as its exception, unwrapped one level: an error whose cause is an IOException
                // sets the IOException.
                val future = target as JobListenableFuture<*>
                if (error == null) {
                    if (!future.underlying.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (error is CancellationException) {
                    future.underlying.cancel(true)
                } else {
                    val underlying = future.underlying
                    val cause = error.cause
                    underlying.setException(if (cause != null) cause else error)
                }
                return
            }
        }
    }
}
