// Stand-in for the Kwai ads SDK's download worker pool (the SDK is not served); DownloadService only makes
// one, and calls nothing on it.
package com.kwai.network.core.wm;

public class WorkerPool {
}
