package camera.impl;

/**
 * A result that ProcessorRunnable passes to a SurfaceProcessorImpl.
 */
public class ApiResult {
}
