/*
 * Turns splash SDK events into outcomes for SplashAdManager. A timeout or no-fill is reported as a
 * failure, a finished load shows the ad, a show goes to AdManager, and a dismiss is reported as a
 * close. Each failure or dismiss calls adCallback and then sets it to null, so a later event finds
 * nothing to call.
 */
package com.daldanix.ybkgm.ad.toponad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.daldanix.ybkgm.ad.AdManager

class SplashListener(private val manager: SplashAdManager,
                     private val context: Context, private val splashAdContainer: ViewGroup?)
    : ATSplashAdListener {


    override fun onAdLoadTimeout() {
        manager.adCallback?.adShowFail()
        manager.adCallback = null
    }

    override fun onNoAdError(adError: AdError?) {
        manager.adCallback?.adShowFail()
        manager.adCallback = null
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // Shows as soon as loading finishes, unless onAdLoadTimeout has already reported the
        // failure; context must be an Activity.
        if (isTimeout) return
        manager.showSplash(context as Activity, splashAdContainer)
    }

    /**
     * Show events go only to AdManager; adCallback stays set until the splash is dismissed or
     * fails.
     */
    override fun onAdShow(adInfo: ATAdInfo?) {
        AdManager.adShow(context, adInfo)
    }

    override fun onAdClick(adInfo: ATAdInfo?) {

    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        manager.adCallback?.adShowClose()
        manager.adCallback = null
    }


}
