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
}
