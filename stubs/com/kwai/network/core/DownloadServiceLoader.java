// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// finds the downloader behind DownloadServiceProxy. Ad services are not rebuilt here, so there is
// none, and downloads end in the proxy's 'download service is null' path.
package com.kwai.network.core;

public final class DownloadServiceLoader {
    private DownloadServiceLoader() {
    }

    public static Downloader getService() {
        return null;
    }
}
