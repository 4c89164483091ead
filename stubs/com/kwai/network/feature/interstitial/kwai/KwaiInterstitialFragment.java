// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): the screen of a Kwai
// interstitial; its page tells it when the first frame has shown and when to close.
package com.kwai.network.feature.interstitial.kwai;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.kwai.network.core.InterstitialHost;

public class KwaiInterstitialFragment extends Fragment implements InterstitialHost {
    public boolean isFirstFrameStarted;

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
