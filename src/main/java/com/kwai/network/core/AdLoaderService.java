/*
 * Service contract for loading an ad by scene id with a timeout, failing with BaseException.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public interface AdLoaderService extends Service {
    void loadAd(Context context, @NonNull String adSceneId, long timeout) throws BaseException;
}
