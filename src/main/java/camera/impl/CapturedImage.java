package camera.impl;

import android.media.Image;

/**
 * An image taken by the camera, with its planes and info; close releases it.
 */
public interface CapturedImage extends AutoCloseable {
    CallInviteFailureCallback[] getPlanes();

    ChatController getImageInfo();

    Image getImage();

    @Override
    void close();

    int getFormat();

    int getHeight();

    int getWidth();
}
