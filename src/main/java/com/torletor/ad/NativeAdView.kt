/*
 * Hosts a native ad inside a frame layout. loadNativeAd takes the ready ad with the highest eCPM
 * from AdLoader's loaded ads, shows it in an ATNativeAdView, routes its events to the caller's
 * callback and posts a SwitchTask. If no ad is ready, it preloads the ads that are neither ready
 * nor loading. Detaching from the window releases the ad and removes the child views.
 */
package com.torletor.ad

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.FrameLayout
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd
import app.callback2.AdLoader
import app.callback2.NativeAdListener
import app.tasks.SwitchTask

/**
 * 原生广告view
 */
class NativeAdView : FrameLayout {
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var nativeAdView: ATNativeAdView? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, DEFAULT_FLAG)

    /**
     * Converts dp to pixels by display density and truncates the fraction. For example, 292 dp at
     * density 2.0 gives 584 px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

    fun loadNativeAd(callback: (Any?) -> Unit) {
        isClickable = false
        // Only one ad is bound at a time. A repeat call returns here, after clicks have already
        // been turned off.
        if (nativeAd != null) return
        val context = context
        val loadedNativeAds = AdLoader.loadedNativeAds
        // the ready ad with the highest eCPM
        val adEntry = loadedNativeAds.filter { it.value.checkAdStatus().isReady }
            .maxByOrNull { it.value.checkAdStatus().atTopAdInfo.ecpm }
        Log.i("NativeAdView", "getNativeAd adEntry:$adEntry")
        var nativeAd: NativeAd? = null
        if (adEntry == null) {
            // preload every ad that is neither ready nor loading
            val adCodeIds = ArrayList<String>()
            for ((adCodeId, ad) in loadedNativeAds) {
                if (!ad.checkAdStatus().isReady && !ad.checkAdStatus().isLoading) {
                    adCodeIds.add(adCodeId)
                }
            }
            if (adCodeIds.isNotEmpty()) {
                AdLoader.preloadNativeAds(context, adCodeIds.toTypedArray())
            }
        } else {
            val ad = adEntry.value
            nativeAd = ad.nativeAd
            Log.i("NativeAdView", "getNativeAd nativeAd:$nativeAd")
            // Both branches call makeAdRequest on the chosen entry. Only a non-null ad is bound to
            // this view.
            if (nativeAd == null) {
                ad.makeAdRequest()
            } else {
                ad.makeAdRequest()
                this.nativeAd = nativeAd
                if (nativeAdView == null) {
                    nativeAdView = ATNativeAdView(context)
                }
                nativeAdView?.let {
                    // The parent check stops repeated loads from adding the reused ad view twice.
                    if (it.parent == null) addView(it, dpToPx(292), dpToPx(45))
                }
                this.nativeAd?.setNativeEventListener(NativeAdListener(callback))
                try {
                    val switchTask = SwitchTask(this, 15)
                    post(switchTask)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        nativeAd?.let { ad ->
            ad.clear(nativeAdView)
            ad.setNativeEventListener(null)
            ad.destory()
            // Clearing the field lets the next loadNativeAd get past the early-return check.
            nativeAd = null
        }
        removeAllViews()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
