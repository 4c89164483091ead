/*
 * Startup plugin that registers the ad loader service factory with the service manager at maximum
 * init priority. Its error text, numeric code and name identify this task when initialization
 * fails.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@InitPriority(InitTasks.Priority.MAX)
public class MediaCacheInitTask extends AbstractPlugin {

    @Override
    public void init(@NonNull Context context) {
        // Registration is the whole init step; AdLoaderService instances then come from
        // AdLoaderServiceFactory.
        ServiceManager.register(AdLoaderService.class, new AdLoaderServiceFactory());
    }

    @Override
    public String formatError(@Nullable Throwable t) {
        return "视频缓存服务始化失败。t = " + (t != null ? t.toString() : "");
    }

    @Override
    public int getCode() {
        return 1003003;
    }

    @Override
    public String getName() {
        return "MediaCacheInitTask";
    }
}
