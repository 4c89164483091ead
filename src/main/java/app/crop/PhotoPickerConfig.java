/*
 * Holds the settings for one image-picker session and turns them into a PictureSelector gallery
 * request. The constructor fixes the defaults: all media types, camera shown, compression on at
 * quality 80, a 1:1 crop ratio, one selectable item, and crop off. Callers set activity and any
 * mutable flags, then call openPictureSelector, which builds the request and attaches the
 * compression and crop engines only when their flags are on.
 */
package app.crop;

import android.app.Activity;

import com.kwai.network.core.iv;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.image.ImageEngineImpl;

public final class PhotoPickerConfig {
    public Activity activity;
    public boolean cameraEnabled;
    public boolean compressEnabled;
    public final int compressQuality;
    public final iv compressEngine;
    public final float cropRatioX;
    public final float cropRatioY;
    public final CropFileEngine2 cropEngine;
    public boolean cropEnabled;
    public int mimeType;
    public int maxSelectNum = 1;
    public final boolean zoomAnimEnabled = true;

    public PhotoPickerConfig() {
        int ofAll = SelectMimeType.ofAll();
        this.compressQuality = 80;
        this.cropRatioX = 1.0f;
        this.cropRatioY = 1.0f;
        this.mimeType = ofAll;
        this.cameraEnabled = true;
        this.compressEnabled = true;
        this.compressEngine = new iv(this, 11);
        this.cropEngine = new CropFileEngine2(this);
    }

    public final void openPictureSelector() {
        Activity activity = this.activity;
        // With no activity no request can be built, so the call returns quietly.
        if (activity == null) {
            return;
        }
        PictureSelectionModel isSelectZoomAnim = PictureSelector.create(activity).openGallery(this.mimeType).setLanguage(-1).setImageEngine(new ImageEngineImpl()).setMaxSelectNum(this.maxSelectNum).isDisplayCamera(this.cameraEnabled).isCameraRotateImage(true).isDirectReturnSingle(true).setSelectionMode(2).isSelectZoomAnim(this.zoomAnimEnabled);
        if (this.compressEnabled) {
            isSelectZoomAnim.setCompressEngine(this.compressEngine);
        }
        if (this.cropEnabled) {
            isSelectZoomAnim.setCropEngine(this.cropEngine);
        }
        // Launches the picker, and its result comes back to the activity under request code 188.
        isSelectZoomAnim.forResult(188);
    }
}
