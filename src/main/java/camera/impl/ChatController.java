package camera.impl;

/**
 * The info of a captured image, as CapturedImage.getImageInfo gives it.
 */
public interface ChatController {
}
