/*
 * Forwards download requests and close calls to whatever service DownloadServiceLoader returns,
 * looking it up again on every call. A request made while no service is present logs a warning and
 * returns false.
 */
package com.kwai.network.core

class DownloadServiceProxy : Downloader {
    override fun isAvailable(): Boolean {
        return super.isAvailable()
    }

    override fun request(
        url: String,
        metadata: Downloader.Request?,
        response: Downloader.Response
    ): Boolean {
        val downloader = DownloadServiceLoader.getService()
        return if (downloader != null) {
            downloader.request(url, metadata, response)
        } else {
            AdLogger.w("IDownloadService", "download service is null")
            false
        }
    }

    override fun close() {
        DownloadServiceLoader.getService()?.close()
    }
}
