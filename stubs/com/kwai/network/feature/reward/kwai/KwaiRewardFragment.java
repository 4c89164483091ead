// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): the screen of a rewarded
// Kwai ad; its page tells it when the first frame has shown and when to close.
package com.kwai.network.feature.reward.kwai;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.kwai.network.core.RewardPageHost;

public class KwaiRewardFragment extends Fragment implements RewardPageHost {
    public boolean firstFrameStarted;

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
