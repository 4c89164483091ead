package processing;

import camera.impl.ApiResult;
import camera.impl.SurfaceProcessor;

/**
 * Surface processor that keeps the last result it was handed.
 */
public class SurfaceProcessorImpl implements SurfaceProcessor {
    public volatile ApiResult lastResult;

    public void handleResult(final ApiResult result) {
        this.lastResult = result;
    }
}
