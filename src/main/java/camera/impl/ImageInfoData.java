package camera.impl;

import android.graphics.Matrix;

import support.ImageTags;

/**
 * Fixed info of a captured image: its tags, timestamp, rotation in degrees and sensor matrix.
 */
public final class ImageInfoData implements ChatController {
    public final ImageTags tags;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;

    public ImageInfoData(final ImageTags tags, final long timestamp, final int rotationDegrees, final Matrix sensorToBufferTransform) {
        this.tags = tags;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
    }
}
