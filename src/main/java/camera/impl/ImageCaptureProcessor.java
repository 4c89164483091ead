/*
 * Queues image-capture requests and caps how many images are held at once, with every queue and
 * counter change guarded by one lock. enqueueRequest adds a request and calls processNext.
 * processNext takes the next request only while fewer than maxImages (2) are acquired, and counts
 * it as acquired. onImageClosed lowers the count and posts follow-up work to the main thread.
 */
package camera.impl;

import androidx.camera.core.ImageCaptureException;

import app.call.util.ApiCallWrapper;
import com.kwai.network.core.iv;
import executors.AppContextProvider;
import util.StringUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ImageCaptureProcessor implements ReportUserAction {

    public final Object lock;
    public final int maxImages;

    public final ArrayDeque pendingQueue;

    /**
     * Counts images taken but not yet closed: processNext raises it and onImageClosed lowers it.
     */
    public int acquiredCount;

    public ImageCaptureProcessor(iv iv, ChatMessageAction chatMessageAction) {
        this.pendingQueue = new ArrayDeque();
        this.acquiredCount = 0;
        this.lock = new Object();
        int maxImages = 2;
        this.maxImages = maxImages;
    }

    @Override
    public final void onImageClosed(final CapturedImage image) {
        synchronized (this.lock) {
            --this.acquiredCount;
            AppContextProvider.mainThreadExecutor().execute(new androidx.activity.d_2(this, 14));
        }
    }

    public final void failPending(final RuntimeException ex) {
        ArrayList list;
        synchronized (this.lock) {
            list = new ArrayList(this.pendingQueue);
            this.pendingQueue.clear();
        }
        final Iterator iterator = list.iterator();
        if (!iterator.hasNext()) {
            return;
        }
        StringUtils.checkItem(iterator.next());
        if (!(ex instanceof ApiServiceA) && (Object) ex instanceof ImageCaptureException) {
            ImageCaptureException captureException = (ImageCaptureException) (Object) ex;
        }
        ex.getMessage();
        throw null;
    }

    public final void processNext() {
        synchronized (this.lock) {
            // At the limit the request stays queued and only a warning is logged. For example,
            // with 2 acquired, a third enqueue leaves pendingQueue at size 1.
            if (this.acquiredCount >= this.maxImages) {
                ApiCallWrapper.warn("ImageCapture", "Too many acquire images. Close image to be able to process next.");
            }
            else {
                final Object request = this.pendingQueue.poll();
                StringUtils.checkItem(request);
                // poll returns null on an empty queue, and in that case the count is left
                // unchanged.
                if (request != null) {
                    ++this.acquiredCount;
                }
            }
        }
    }

    public final void enqueueRequest(final Object request) {
        synchronized (this.lock) {
            this.pendingQueue.offer(request);
            ApiCallWrapper.debug("ImageCapture", String.format(Locale.US, "Send image capture request [current, pending] = [%d, %d]", 0, this.pendingQueue.size()));
            // processNext takes the same lock again, which works because Java monitors are
            // reentrant.
            this.processNext();
        }
    }
}
