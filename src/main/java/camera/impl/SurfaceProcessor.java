package camera.impl;

/**
 * Something that processes camera surfaces; ProcessorRunnable hands it results.
 */
public interface SurfaceProcessor {
}
