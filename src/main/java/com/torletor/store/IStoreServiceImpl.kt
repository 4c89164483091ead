package com.torletor.store

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.flow.PayDialog
import app.flow.ProductViewModel
import app.flow.Store20101Dialog
import app.flow.UnlockDeviceFunctionDialog
import app.flow.UnlockDialog
import app.flow.VipStoreDialog
import com.torletor.logic.http.response.product.DeviceFunctionEnum
import com.torletor.logic.http.response.product.DeviceFunctionInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torletor.uibase.route.provider.IStoreService
import navigation.ActivityTracker

/**
 * The store's pop-ups (provider /store/Store): the product dialog of a server pop code, shown over
 * the screen on top (20200 is the VIP pop-up VipStoreDialog), and the VIP store opened as a pop-up.
 */
@Route(path = "/store/Store")
class IStoreServiceImpl : IStoreService {

    override fun init(context: Context?) {
    }

    override fun showCodeDialog(code: String, extras: Bundle?) {
        val activity = ActivityTracker.topActivity as? FragmentActivity ?: return
        when (code) {
            // One product with its Lottie animation: the VIP product (20201), the coin offer (20302).
            "20201" -> app.flow.VipStoreProductDialog().showDialog(activity, extras)
            "20302" -> app.flow.LottieStoreDialog().showDialog(activity, extras)
            "20101" -> Store20101Dialog().showDialog(activity, extras)
            // The VIP pop-up: the VIP products over the screen (extras of a locked message carry its ids).
            "20200" -> VipStoreDialog().showDialog(activity, extras)
            // A blurred photo or video of a chat message: pay its coin price to unlock it.
            "9002" -> UnlockDialog().showDialog(activity, extras)
            // The pay pop-up (in a call, extras carry the call's video_left_time).
            "20301" -> PayDialog().showDialog(activity, extras)
            // A banner's product pop-up.
            "20300" -> ProductViewModel().showDialog(activity, extras)
            "20100" -> app.flow.StoreDialog20100().showDialog(activity, extras)
            else -> Log.w("IStoreService", "no store pop-up for code $code")
        }
    }

    override fun showVipPopDialog(context: Context, extras: Bundle?) {
        ARouter.getInstance().build("/store/VipStoreActivity").with(extras).withBoolean("is_popup", true)
            .navigation(context)
    }

    override fun showUnlockDeviceFunctionDialog(
        context: Context, deviceFunctionEnum: Any?, deviceFunctionInfo: Any?,
        onUnlock: Function0<*>?, onResult: Function1<Any?, *>?
    ) {
        val dialog = UnlockDeviceFunctionDialog()
        // Without a function (a tap on the call's input) the dialog keeps its default, camera off.
        (deviceFunctionEnum as DeviceFunctionEnum?)?.let { dialog.functionType = it }
        dialog.functionInfo = deviceFunctionInfo as DeviceFunctionInfo?
        // Free for VIP: onUnlock (the VIP pop-up); the paid unlock hands the function to onResult.
        dialog.unlockListener = { onUnlock?.invoke() }
        dialog.payListener = { onResult?.invoke(it) }
        dialog.showDialog(context, null)
    }
}
