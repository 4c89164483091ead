/*
 * Bridges an ImageReader's image-available callback to an executor. On each new image it checks,
 * under the wrapper's lock, that the ImageReaderWrapper is still open, and only then posts work
 * carrying the wrapper and the ReaderListener.
 */
package camera.impl;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import support.ReaderListener;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final ImageReaderWrapper processor;
    public final Executor executor;
    public final ReaderListener callbackRef;

    public ImageAvailableListener(final ImageReaderWrapper processor, final Executor executor, final ReaderListener callbackRef) {
        this.processor = processor;
        this.executor = executor;
        this.callbackRef = callbackRef;
    }

    @Override
    public final void onImageAvailable(final ImageReader imageReader) {
        final ImageReaderWrapper processor = this.processor;
        final Executor executor = this.executor;
        final ReaderListener callbackRef = this.callbackRef;
        // Testing closed and posting inside the lock keeps a concurrent close from slipping in
        // between the two steps.
        synchronized (processor.lock) {
            if (!processor.closed) {
                executor.execute(new androidx.appcompat.app.s0_2(9, processor, callbackRef));
            }
        }
    }
}
