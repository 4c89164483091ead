/*
 * Adapts an android.media.Image to the CapturedImage interface. The constructor wraps each plane
 * once in a CallInviteFailureCallback and builds an ImageInfoData from empty tags, the image
 * timestamp, 0 and a new Matrix. Size, format and close go straight to the image.
 */
package camera.impl;

import android.graphics.Matrix;
import android.media.Image;

import support.ImageTags;

public final class ImageProxyImpl implements CapturedImage {
    public final Image image;
    public final CallInviteFailureCallback[] planes;
    public final ImageInfoData imageInfo;

    public ImageProxyImpl(final Image image) {
        this.image = image;
        final Image.Plane[] planes = image.getPlanes();
        int i = 0;
        // When the image reports null planes an empty array is stored instead, so getPlanes here
        // never returns null.
        if (planes != null) {
            this.planes = new CallInviteFailureCallback[planes.length];
            while (i < planes.length) {
                this.planes[i] = new CallInviteFailureCallback(planes[i], 1);
                ++i;
            }
        }
        else {
            this.planes = new CallInviteFailureCallback[0];
        }
        this.imageInfo = new ImageInfoData(ImageTags.EMPTY, image.getTimestamp(), 0, new Matrix());
    }

    @Override
    public final CallInviteFailureCallback[] getPlanes() {
        return this.planes;
    }

    @Override
    public final ChatController getImageInfo() {
        return this.imageInfo;
    }

    @Override
    public final Image getImage() {
        return this.image;
    }

    @Override
    public final void close() {
        // Closing releases the underlying Image, after which its planes and buffers must not be
        // used.
        this.image.close();
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }
}
