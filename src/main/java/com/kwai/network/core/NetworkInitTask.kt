/*
 * Startup plugin that starts the network IDC configuration in the background and registers the
 * CrashReportService factory. The NetIdcManager flags keep the background work from starting again
 * while it runs or after it has completed. The service registration, by contrast, happens on every
 * init call.
 */
package com.kwai.network.core

import android.content.Context
import com.kuaishou.commercial.utility.ioc.ServiceManager

@TaskModes([InitMode.Level.MAX, InitMode.Level.SAFE])
open class NetworkInitTask : AbstractPlugin() {

    override fun getCode(): Int = 1002004
    override fun getName(): String = "NetInitTask"
    /**
     * Appends the throwable's text, or nothing when it is null.
     */
    override fun formatError(t: Throwable?): String {
        return "网络库始化失败。t = ${t?.toString() ?: ""}"
    }

    override fun init(context: Context) {
        AdLogger.i(
            "NetIdcManager",
            "initNetIdcConfig initializeCompleted = ${NetIdcManager.initializeCompleted} isInitializing = ${NetIdcManager.isInitializing}"
        )
        if (!NetIdcManager.initializeCompleted && !NetIdcManager.isInitializing) {
            NetIdcManager.isInitializing = true
            NetIdcManager.appContext = context.applicationContext
            SdkUtils.runAsync(NetIdcInitRunnable(context))
        }
        ServiceManager.register(
            CrashReportService::class.java,
            ServiceFactory()
        )
    }
}
