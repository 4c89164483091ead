/*
 * Builds Google Mobile Ads requests that carry the configured request agent and an AdMob extras
 * bundle tagging the query info type. buildRequest then adds the given token as the ad string.
 */
package ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import adconfig.AdConfig;

public final class AdRequestFactory {
    public final AdConfig adConfig;

    public AdRequestFactory(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public final AdRequest buildRequest(String token) {
        // Each call starts from a new builder, so extras or ad strings from earlier requests never
        // carry over.
        return newBuilder().setAdString(token).build();
    }

    public final AdRequest.Builder newBuilder() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest.Builder agentBuilder = builder.setRequestAgent(adConfig.requestAgent);
        // Marks the request with the AdMob query info requester type
        Bundle queryInfo = new Bundle();
        queryInfo.putString("query_info_type", "requester_type_5");
        return agentBuilder.addNetworkExtrasBundle(AdMobAdapter.class, queryInfo);
    }
}
