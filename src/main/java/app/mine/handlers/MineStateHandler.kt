/*
 * Acts as a function object for MineFragment whose behaviour is fixed by caseIndex at
 * construction. For a profile event, case 0 fills the avatar, name, ID, VIP rows, balance,
 * completeness ring and invite code. It then caches the user in preferences, writes the user to
 * IM's UserService, and shows or loads the native ad. For a global-config event, case 0 toggles
 * the reward, invite and free-coins rows. The invite code that case 0 writes is what case 1 checks
 * before offering the bind dialog, and the ad callback that case 0 creates is handled by the
 * remaining branch.
 */
package app.mine.handlers

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.im.core.RtmConfig
import app.adapter.VipBannerAdapter
import app.callback2.RemoveParams as NativeAdState
import app.norsaro.BindInviteCodeDialog
import app.ext.preferences
import app.image.load
import app.profile.action.AdRevenueAction
import app.profile.action.RefreshProfileAction
import app.views.hide
import navigation.setVipBadge
import app.common.visible
import com.torletor.im.bean.User
import com.torletor.im.service.UserService
import kotlinx.coroutines.launch
import com.parax.chat.maker.lite.R
import state.GlobalConfigResult as GlobalConfigEvent
import state.UserEvent as MineEvent
import state.MeUserState as ProfileEvent

// 0 renders the mine state, 1 handles a click on the invite row, anything else forwards native ad events
class MineStateHandler(
    val fragment: MineFragment,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * Each branch casts p1 without a check, so a value of the wrong type for the chosen case
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Events that are neither ProfileEvent nor GlobalConfigEvent pass through and
                // leave the views unchanged.
                p1 as MineEvent
                with(fragment.binding) {
                    if (p1 is ProfileEvent) {
                        // A null userInfo leaves every view as it was.
                        p1.userInfo?.run {
                            ivAvatar.load(avatar, R.drawable.img_placehoder_round)
                            tvName.text = name
                            tvId.text = fragment.context?.getString(R.string.str_id_value, id.toString())
                            // The completeness panel is shown only to non-VIP users.
                            if (!isVip) sllCompleteness.visible() else sllCompleteness.hide()
                            setVipBadge(ivVipBorder, vipLevel, isVip)
                            tvBalance.text = balance
                            if (isVip) {
                                tvShop.text = fragment.context?.getString(R.string.str_vip_privilege)
                                tvVipPrivileges.hide()
                                tvVipExpireDate.visible()
                                tvVipExpireDate.text =
                                    fragment.context?.getString(R.string.str_expire_on, vipExpiredTime)
                            } else {
                                tvShop.text = fragment.context?.getString(R.string.str_join_vip_now)
                                tvVipPrivileges.visible()
                                tvVipExpireDate.hide()
                            }

                            // completeness is treated as a fraction. For example, 0.734 times 100
                            // gives 73.4, which toInt truncates to 73; that is shown as "73%" and
                            // set as the ring's current value against a max of 100.
                            completeness.times(100).toInt().run {
                                tvCompleteness.text = "$this%"
                                // A null or empty code becomes an empty string, and case 1 reads
                                // this text to decide whether to open the bind dialog.
                                tvInviteCode.text = if (inviteCode.isNullOrEmpty()) "" else inviteCode.toString()
                                cpvCompleteness.setMax(100)
                                cpvCompleteness.setCurrent(this)
                            }
                            // Below one half the panel gets the first colour: 0.49 shows 49% with
                            // the first colour, while 0.5 shows 50% with the second.
                            if (completeness < .5f) {
                                sllCompleteness.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FD1C48")).intoBackground()
                            } else {
                                sllCompleteness.shapeDrawableBuilder.setSolidColor(Color.parseColor("#34C759")).intoBackground()
                            }


                            // The context check guards requireContext, which throws when the
                            // fragment is detached; without VIP description data the banner keeps
                            // whatever adapter it had.
                            if (fragment.context != null && !vipDesc.isNullOrEmpty()) {
                                vipBanner.setAdapter(
                                    VipBannerAdapter(
                                        fragment.requireContext(),
                                        2,
                                        vipDesc!!
                                    )
                                )
                                    .addBannerLifecycleObserver(fragment)
                                    .setIndicator(circleIndicator, false)
                                    .start()
                            }

                            // The ad check further down reads isVip back from preferences, so this
                            // write comes before it.
                            fragment.context?.let {
                                it.preferences.setRole(role)
                                it.preferences.setUid(id)
                                it.preferences.setVip(isVip)
                                it.preferences.setVipLevel(vipLevel)
                                it.preferences.setAvatar(avatar)
                            }
                            // The chat's own bubbles take the avatar from IM's user table, which
                            // keeps a user once fetched: the profile loaded here (after a change in
                            // the profile editor, its new avatar) replaces the stored row.
                            fragment.lifecycleScope.launch {
                                // The coroutine runs in the fragment's lifecycleScope and is
                                // cancelled with it; the numeric id is stored as a string uid.
                                RtmConfig.getService(UserService::class.java).setUser(User(uid = id.toString(), name = name, avatar = avatar))
                            }

                            if (fragment.context != null) {
                                // Non-VIP users get the ad view shown and a load started. Its
                                // callback is a new handler with index 2, which falls to the else
                                // branch below.
                                if (fragment.requireContext().preferences.isVip) {
                                    nativeAdView.hide()
                                } else {
                                    nativeAdView.visible()
                                    nativeAdView.loadNativeAd(MineStateHandler(fragment, 2))
                                }
                            }
                        }
                    } else if (p1 is GlobalConfigEvent) {
                        val globalConfig = p1.config

                        // day reward
                        if (globalConfig.displayNorsaRo) {
                            rlMineReward.visible()
                        } else {
                            rlMineReward.hide()
                        }

                        if (globalConfig.displayInviteCode) {
                            rlMineInvited.visible()
                        } else {
                            rlMineInvited.hide()
                        }

                        val globalAdConfig = globalConfig.globalAdConfig
                        // A missing ad config counts as disabled, and the free-coins row and its
                        // divider line are shown or hidden together.
                        if (globalAdConfig != null && globalAdConfig.coinAdEntrance) {
                            rlFreeCoins.visible()
                            viewFreeCoinLine.visible()
                        } else {
                            rlFreeCoins.hide()
                            viewFreeCoinLine.hide()
                        }
                    }
                }

            }

            1 -> {
                val v = p1 as View
                // Only an empty invite-code text opens the dialog; once a code is shown, taps do
                // nothing.
                if (fragment.binding.tvInviteCode.text.isNullOrEmpty()) {
                    BindInviteCodeDialog().apply {
                        // Refreshing the profile lets case 0 write the newly bound code into
                        // tvInviteCode, which stops later taps from opening the dialog.
                        onBound = {
                            fragment.viewModel.dispatch(RefreshProfileAction)
                        }
                    }.showDialog(v.context, null)
                }
            }

            else -> {
                // Reached through the ad-load callback created in case 0 with index 2; the
                // callback value is wrapped unchanged in AdRevenueAction.
                fragment.viewModel.dispatch(AdRevenueAction(p1 as NativeAdState))
            }
        }
    }
}
