/*
 * Downloader that opens an HttpURLConnection through HttpUtils and keeps it in a field until close
 * disconnects it. request returns true only when a connection was opened, and logs and returns
 * false on any exception.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.HttpURLConnection;

public class UrlDownloader implements Downloader {
    @Nullable
    public HttpURLConnection connection;

    public UrlDownloader() {
    }

    @Override
    public final boolean isAvailable() {
        // Availability comes from the shared default in AvailableService.DefaultImpls.
        return AvailableService.DefaultImpls.isAvailable(this);
    }

    @Override
    public boolean request(@NonNull String url, @Nullable Downloader.Request progress,
                                    @NonNull Downloader.Response validator) {
        AdLogger.info("IDownloadService", "downloadUrlToStream url " +
                url);
        try {
            this.connection = HttpUtils.openConnection2(url,
                    progress, validator, null);
            AdLogger.info("IDownloadService", "open connection " +
                    this.connection);
            // A null connection from HttpUtils counts as failure without an exception.
            return this.connection != null;
        } catch (Exception e) {
            AdLogger.error("IDownloadService", "http url error " +
                    e.getMessage());
            return false;
        }
    }

    @Override
    public void close() {
        if (this.connection != null) {
            try {
                AdLogger.info("IDownloadService", "closing connection");
                // NullPointerException and IllegalArgumentException from disconnect are rethrown
                // as RuntimeException, while ArrayIndexOutOfBoundsException is only logged.
                this.connection.disconnect();
            } catch (NullPointerException e) {
                throw new RuntimeException("Error closing connection correctly.", e);
            } catch (IllegalArgumentException e) {
                throw new RuntimeException("Error closing connection correctly.", e);
            } catch (ArrayIndexOutOfBoundsException e) {
                AdLogger.error("IDownloadService", "Error closing connection correctly. Should happen only on Android L. If anybody know how to fix it");
            }
        }

    }
}
