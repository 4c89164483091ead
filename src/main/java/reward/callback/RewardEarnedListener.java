/*
 * AdListener with one extra callback, onRewardEarned, which takes no arguments.
 */
package reward.callback;

import app.ads4.AdListener;

public interface RewardEarnedListener extends AdListener {
    void onRewardEarned();
}
