// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// one load of the SDK's image loader: the image's uri, the target it is shown in, and the listener of
// its download progress (DispatchTask hands that the progress on the main thread).
package com.kwai.network.core;

import android.view.View;

public class ImageLoadTask {
    public final String uri;
    public final Target target;
    public final ProgressListener progressListener;

    public ImageLoadTask(String uri, Target target, ProgressListener progressListener) {
        this.uri = uri;
        this.target = target;
        this.progressListener = progressListener;
    }

    /** Where a loaded image is shown; the view is null once it is gone or when there is none. */
    public interface Target {
        View getView();
    }

    /** Hears how much of an image has been read. */
    public interface ProgressListener {
        void onProgress(String uri, View view, int current, int total);
    }
}
