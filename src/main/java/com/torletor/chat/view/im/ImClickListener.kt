/*
 * Maps an integer action code to one click behavior, so a single listener class can serve many
 * views. onClick switches on action and does one of four things: routes to a screen through
 * NavigationRouter, emits a tab-change event, opens a dialog through ServiceLocator services or
 * dialog classes, or opens an agreement page. Each store route also sets
 * AnalyticsState.storeSource, so later tracking knows which entry was used. The listener keeps no
 * state besides action; the clicked view supplies the context and, for code 3, the tag.
 */
package com.torletor.chat.view.im

import app.sort.AnalyticsState
import android.os.Bundle
import android.view.View
import app.scheduler.EventEmitter
import com.torletor.uibase.route.provider.IStoreService
import navigation.PayConfig
import com.torletor.uibase.route.provider.IMineService
import com.torletor.uibase.event.ChangeMainTabEvent
import dialog.RewardVideoAdDialog
import app.navigation.NavigationRouter
import app.login.ui.AgreementPages
import app.core.ServiceLocator

/** Shared click listener; [action] selects which handler runs. */
class ImClickListener(val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        // Codes 4, 5 and 11 all open the VIP store; codes 6, 12 and 13 and any unlisted value open
        // the coin store.
        when (action) {
            0 -> {
                // AudioRightView's error icon: the click is consumed and does nothing (its ignoreClick is empty).
            }

            1 -> {
                NavigationRouter.navigate("/call/CallRecordActivity", null, 14)
            }

            2 -> {
                EventEmitter.emit(ChangeMainTabEvent())
            }

            3 -> {
                // The tag must hold a String offer id. A null or non-String tag makes the click do
                // nothing and leaves storeSource unchanged.
                val vipId = it.tag
                if (vipId != null && vipId is String) {
                    ServiceLocator.getService(IStoreService::class.java).showCodeDialog(vipId, Bundle().apply { putString("source", "main") })
                    // storeSource is set only after showCodeDialog has been called with the "main"
                    // source bundle.
                    AnalyticsState.storeSource = "special_offers"
                }
            }

            4 -> {
                NavigationRouter.navigate("/store/VipStoreActivity", null, 14)
                AnalyticsState.storeSource = "vip_store"
            }

            5 -> {
                NavigationRouter.navigate("/store/VipStoreActivity", null, 14)
                AnalyticsState.storeSource = "vip_store"
            }

            6 -> {
                NavigationRouter.navigate("/store/CoinStoreActivity", null, 14)
                AnalyticsState.storeSource = "coin_store"
            }

            7 -> {
                // The daily-reward (NorsaRo) dialog, through the mine service, which shows NorsaRoDialog.
                ServiceLocator.getService(IMineService::class.java).showNorsaRoDialog(it.context)
            }

            8 -> {
                RewardVideoAdDialog().showDialog(it.context, null)
            }

            9 -> {
                AgreementPages.open(it.context, PayConfig.PRIVACY_AGREEMENT)
            }

            10 -> {
                AgreementPages.open(it.context, PayConfig.USER_AGREEMENT)
            }

            11 -> {
                NavigationRouter.navigate("/store/VipStoreActivity", null, 14)
                AnalyticsState.storeSource = "vip_store"
            }

            12 -> {
                NavigationRouter.navigate("/store/CoinStoreActivity", null, 14)
                AnalyticsState.storeSource = "coin_store"
            }

            13 -> {
                NavigationRouter.navigate("/store/CoinStoreActivity", null, 14)
                AnalyticsState.storeSource = "coin_store"
            }

            else -> {
                // Negative codes and codes above 13 fall through here, so an unknown action still
                // lands on the coin store.
                NavigationRouter.navigate("/store/CoinStoreActivity", null, 14)
                AnalyticsState.storeSource = "coin_store"
            }
        }
    }
}
