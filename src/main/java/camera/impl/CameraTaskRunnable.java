/*
 * Pipeline-reset callback shared by two camera use cases, with kind choosing what the owner and
 * payload are cast to. Kind 0 treats the owner as an ImageCapture: it drains the processor's
 * pending requests under its lock and clears the pipeline. Then, only if the tag still names the
 * current camera, it rebuilds the pipeline, re-queues the drained requests, pushes the new session
 * config and notifies reset. Any other kind treats the owner as a StreamUseCase and, for the
 * current camera only, rebuilds and applies its session config.
 */
package camera.impl;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import support.PipelineResetListener;
import support.SafeCallKt;
import support.StreamUseCaseConfig;
import util.StringUtils;

public final class CameraTaskRunnable implements PipelineResetListener {
    public final int kind;
    public final CameraUseCase owner;
    public final String tag;
    public final Object payload;
    public final Size size;

    public CameraTaskRunnable(final CameraUseCase owner, final String tag, final Object payload, final Size size, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.tag = tag;
        this.payload = payload;
        this.size = size;
    }

    @Override
    public final void onReset() {
        final int kind = this.kind;
        final String tag = this.tag;
        final CameraUseCase owner = this.owner;
        final Object payload = this.payload;
        final Size size = this.size;
        switch (kind) {
            default: {
                final StreamUseCase streamUseCase = (StreamUseCase)owner;
                final StreamUseCaseConfig config = (StreamUseCaseConfig)payload;
                final UseCaseDefaults defaults = StreamUseCase.DEFAULTS;
                // A reset for a camera that is no longer current does nothing here, so the old
                // session config stays in place.
                if (streamUseCase.isCurrentCamera(tag)) {
                    streamUseCase.updateSessionConfig(streamUseCase.createSessionBuilder(tag, config, size).build());
                    streamUseCase.notifyReset();
                    return;
                }
                break;
            }
            case 0: {
                final ImageCapture imageCapture = (ImageCapture)owner;
                final SafeCallKt captureConfig = (SafeCallKt)payload;
                final ImageCaptureProcessor processor = imageCapture.processor;
                List list;
                if (processor != null) {
                    synchronized (processor.lock) {
                        // Copy and clear happen under the processor lock, so no request can be
                        // added between them and then dropped by the clear.
                        list = new ArrayList(processor.pendingQueue);
                        processor.pendingQueue.clear();
                    }
                }
                else {
                    list = Collections.emptyList();
                }
                // The pipeline is cleared even when the camera has changed, and in that case the
                // drained requests are not re-queued.
                imageCapture.clearPipeline();
                if (!imageCapture.isCurrentCamera(tag)) {
                    return;
                }
                imageCapture.pipelineBuilder = imageCapture.createPipeline(tag, captureConfig, size);
                // The processor field is read again here rather than through the local, so the
                // requests go to whatever processor is set after createPipeline.
                if (imageCapture.processor != null) {
                    // re-queue the requests that were pending before the reset
                    for (Object request : list) {
                        StringUtils.checkItem(request);
                        imageCapture.processor.enqueueRequest(request);
                    }
                }
                imageCapture.updateSessionConfig(imageCapture.pipelineBuilder.build());
                imageCapture.notifyReset();
                break;
            }
        }
    }
}
