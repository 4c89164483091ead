package u;

import app.callback2.AdInfo;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

/**
 * Base of the app's interstitial listeners: each shown ad is handed on as its impression report,
 * first to I (the revenue of the impression), then to J (the ad is on screen). The other callbacks
 * are of no interest to it.
 */
public abstract class ViewModelScopes implements ATInterstitialListener {

    public abstract void I(AdInfo adInfo);

    public abstract void J(AdInfo adInfo);

    static AdInfo toAdInfo(ATAdInfo info) {
        return new AdInfo(orEmpty(info.getCountry()), info.getPublisherRevenue(), orEmpty(info.getNetworkName()),
            orEmpty(info.getNetworkPlacementId()), orEmpty(info.getFormat()), orEmpty(info.getCurrency()));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        AdInfo adInfo = toAdInfo(atAdInfo);
        I(adInfo);
        J(adInfo);
    }

    @Override
    public void onInterstitialAdLoaded() {}

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {}

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {}

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {}

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {}

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {}

    @Override
    public void onInterstitialAdVideoError(AdError adError) {}
}
