/*
 * Each show request creates a new SDK ad object, loads it and shows it from the load callback, so
 * nothing is preloaded between calls. The interstitial aliases and the event trackers all funnel
 * into showInsertAdWithCallback, while reward videos report each stage to an AdCallback. Both
 * paths record the shown placement through adShow.
 */
package com.daldanix.ybkgm.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.daldanix.ybkgm.base.CustomApp

/**
 * The app's wrapper over the ad SDK. Nothing is shown before init(); shown keeps the placements shown.
 */
object AdManager {
    /**
     * Grows by one entry per show, duplicates included, and no method of this object clears it.
     */
    val shown = mutableListOf<String>()
    /**
     * Set only by init; while it is false, both show methods stop before creating an ad.
     */
    private var inited = false
    /**
     * Set by bindActivity; the show methods use their own activity argument, not this field.
     */
    var activity: Activity? = null
        private set

    fun init() {
        ATSDK.init(CustomApp.instance, "YOUR_APP_ID", "YOUR_APP_KEY")
        inited = true
    }

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun showInsertAd(placement: String, activity: Activity) = showInsertAdWithCallback(placement, activity) {}

    fun showInsertAdNow(placement: String, activity: Activity) = showInsertAd(placement, activity)

    fun requestInsertAd(placement: String, activity: Activity) = showInsertAd(placement, activity)

    /**
     * Tab changes and events both go through trackEvent, so each one logs and then requests an
     * interstitial for the same placement.
     */
    fun recordTabChange(placement: String, activity: Activity) = trackEvent(placement, activity)

    fun recordEvent(placement: String, activity: Activity) = trackEvent(placement, activity)

    fun trackEvent(placement: String, activity: Activity) {
        Log.d("AdManager", "event $placement")
        showInsertAd(placement, activity)
    }

    fun showInsertAdWithCallback(placement: String, activity: Activity, onShown: () -> Unit) {
        if (!inited) return
        val ad = ATInterstitial(activity, placement)
        ad.setAdListener(object : ATInterstitialListener {
            override fun onLoaded() = ad.show(activity)
            override fun onShow(adInfo: ATAdInfo?) {
                adShow(activity, adInfo)
                onShown()
            }
        })
        ad.load()
    }

    fun showRewardAd(slot: Int, activity: Activity, callback: AdCallback) {
        // Without init, the failure is reported at once on the caller's thread and no ad is
        // created.
        if (!inited) return callback.adShowFail()
        // The SDK placement is built from the slot, so slot 2 loads placement reward2.
        val ad = ATRewardVideoAd(activity, "reward$slot")
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onLoaded() = ad.show(activity)
            override fun onFailed(adError: AdError?) = callback.adShowFail()
            override fun onShow(adInfo: ATAdInfo?) {
                adShow(activity, adInfo)
                callback.adShowSucess()
            }
            override fun onReward(adInfo: ATAdInfo?) = callback.adRewardSucess(true)
            override fun onClose(adInfo: ATAdInfo?) = callback.adShowClose()
        })
        ad.load()
    }

    fun adShow(context: Context, adInfo: ATAdInfo?) {
        adInfo?.let { shown.add(it.placementId) }
    }
}
