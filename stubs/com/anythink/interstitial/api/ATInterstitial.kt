// Stand-in for the ad SDK's interstitial API: loads at once, reports show and close, logs its placement.
package com.anythink.interstitial.api

import android.app.Activity
import android.content.Context
import android.util.Log
import com.anythink.core.api.ATAdInfo

interface ATInterstitialListener {
    fun onLoaded() {}
    fun onShow(adInfo: ATAdInfo?) {}
    fun onClose(adInfo: ATAdInfo?) {}
}

class ATInterstitial(context: Context, private val placementId: String) {
    private var listener: ATInterstitialListener? = null

    fun setAdListener(listener: ATInterstitialListener?) {
        this.listener = listener
    }

    fun load() {
        listener?.onLoaded()
    }

    fun show(activity: Activity) {
        Log.d("ATInterstitial", "show $placementId")
        val info = ATAdInfo(placementId)
        listener?.onShow(info)
        listener?.onClose(info)
    }
}
