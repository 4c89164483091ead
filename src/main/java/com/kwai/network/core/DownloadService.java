/*
 * Implements Downloader by handing each request to DownloadUtils.download and turning any
 * exception into a false result.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import service.ServiceChecker;
import com.kwai.network.core.wm.WorkerPool;
import com.kwai.network.core.wm.WorkerPoolHolder;

public class DownloadService implements Downloader {

    public DownloadService() {
        // The WorkerPoolHolder is built around a new pool, but no reference to the holder is kept
        // here.
        WorkerPool workerPool = new WorkerPool();
        new WorkerPoolHolder(workerPool);
    }

    @Override
    public final boolean isAvailable() {
        return ServiceChecker.isAvailable(this);
    }

    @Override
    public boolean request(@NonNull String url, @Nullable Request request, @NonNull Response response) {
        AdLogger.debug("IDownloadService", "downloadUrlToStream url " + url);
        // True means download returned without throwing; any Exception is logged at info level and
        // yields false.
        try {
            DownloadUtils.download(url, request, response, null);
            return true;
        } catch (Exception e) {
            AdLogger.info("IDownloadService", "ok http error " + e.getMessage());
        }
        return false;
    }

    @Override
    public void close() {

    }
}
