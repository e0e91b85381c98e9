// Stand-in for the ad SDK's reward video API: loads at once, reports show, reward and close, logs its placement.
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATRewardVideoListener {
    fun onLoaded() {}
    fun onFailed(adError: AdError?) {}
    fun onShow(adInfo: ATAdInfo?) {}
    fun onReward(adInfo: ATAdInfo?) {}
    fun onClose(adInfo: ATAdInfo?) {}
}

class ATRewardVideoAd(context: Context, private val placementId: String) {
    private var listener: ATRewardVideoListener? = null
    private var ready = false

    fun setAdListener(listener: ATRewardVideoListener?) {
        this.listener = listener
    }

    fun load() {
        ready = true
        listener?.onLoaded()
    }

    /**
     * show plays nothing here and fires onShow, onReward and onClose at once, unlike the SDK,
     * where reward and close follow playback.
     */
    fun show(activity: Activity) {
        if (!ready) {
            listener?.onFailed(AdError("not loaded"))
            return
        }
        ready = false
        Log.d("ATRewardVideoAd", "show $placementId")
        val info = ATAdInfo(placementId)
        listener?.onShow(info)
        listener?.onReward(info)
        listener?.onClose(info)
    }
}
