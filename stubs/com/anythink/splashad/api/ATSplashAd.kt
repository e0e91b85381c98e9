// Stand-in for the ad SDK's splash ad API: loads at once, reports show and dismiss, logs its placement.
package com.anythink.splashad.api

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATSplashAdListener {
    fun onAdLoaded(isTimeout: Boolean)
    fun onAdLoadTimeout()
    fun onNoAdError(adError: AdError?)
    fun onAdShow(adInfo: ATAdInfo?)
    fun onAdClick(adInfo: ATAdInfo?)
    fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?)
}

class ATSplashAdExtraInfo

class ATSplashAd(context: Context, private val placementId: String, private var listener: ATSplashAdListener?) {
    private var ready = false

    fun setAdListener(listener: ATSplashAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        ready = true
        listener?.onAdLoaded(false)
    }

    fun isAdReady() = ready

    /**
     * This stub ignores container and dismisses right after onAdShow, while the real splash ad
     * stays in the container until it closes.
     */
    fun show(activity: Activity, container: ViewGroup?) {
        ready = false
        Log.d("ATSplashAd", "show $placementId")
        val info = ATAdInfo(placementId)
        listener?.onAdShow(info)
        listener?.onAdDismiss(info, ATSplashAdExtraInfo())
    }
}
