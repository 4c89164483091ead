// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// hears an ad's playback: its stage and status, progress, error, end, clicks, tags and the actions
// whose tracking links are to be reported.
package com.kwai.network.core;

import org.json.JSONObject;

public interface AdEventListener {
    void onStage(int event);

    void onStatus(int event);

    void onProgress(PlayProgress event);

    void onError(PlayError event);

    void onEnd(PlayEnd event);

    void onClick(ClickEvent event);

    void onTag(String tag, JSONObject metadata);

    void onAction(ActionEvent action);
}
