/*
 * Callbacks an ad reports: click, close, play completion, show, and show failure with its error
 * code.
 */
package app.ads4;

import app.ads2.AdErrorCode;

public interface AdListener {

    void onAdClick();

    void onAdClose();

    void onAdPlayComplete();

    void onAdShow();

    void onAdShowFailed(AdErrorCode adErrorCode);
}
