/* Stand-in for the Agora RTC SDK (io.agora.rtc.video, 3.x): which camera captures, and how (kept, not acted on). */
package io.agora.rtc.video;

public class CameraCapturerConfiguration {
    public enum CAPTURER_OUTPUT_PREFERENCE {
        CAPTURER_OUTPUT_PREFERENCE_AUTO,
        CAPTURER_OUTPUT_PREFERENCE_PERFORMANCE,
        CAPTURER_OUTPUT_PREFERENCE_PREVIEW,
        CAPTURER_OUTPUT_PREFERENCE_MANUAL
    }

    public enum CAMERA_DIRECTION {
        CAMERA_REAR,
        CAMERA_FRONT
    }

    public CAPTURER_OUTPUT_PREFERENCE preference;
    public CAMERA_DIRECTION cameraDirection;

    public CameraCapturerConfiguration(CAPTURER_OUTPUT_PREFERENCE preference, CAMERA_DIRECTION cameraDirection) {
        this.preference = preference;
        this.cameraDirection = cameraDirection;
    }
}
