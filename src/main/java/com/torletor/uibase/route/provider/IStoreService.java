package com.torletor.uibase.route.provider;

import android.content.Context;
import android.os.Bundle;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The store's pop-ups, looked up through ARouter: a product dialog by server code (20100, 20101,
 * 20200 ...) and the VIP pop-up.
 */
public interface IStoreService extends IProvider {

    void showCodeDialog(String code, Bundle extras);

    void showVipPopDialog(Context context, Bundle extras);

    /** Whether a server error code is one that opens a store pop-up (a product dialog) instead. */
    default boolean isStoreDialogCode(String code) {
        return java.util.Arrays.asList("20100", "20101", "20200", "20201", "20300", "20301", "20302").contains(code);
    }

    /**
     * Offers to unlock a locked call function (camera off, camera switch, mute); [onUnlock] runs for
     * the unlock, [onResult] gets the unlocked function.
     */
    void showUnlockDeviceFunctionDialog(Context context, Object deviceFunctionEnum, Object deviceFunctionInfo,
        kotlin.jvm.functions.Function0<?> onUnlock, kotlin.jvm.functions.Function1<Object, ?> onResult);
}
