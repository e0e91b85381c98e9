/*
 * Keeps one shared splash ad and the AdCallback that is told how a splash ends. loadSplash shows
 * an ad that is already loaded, or starts a fresh load whose listener shows it when ready; preload
 * starts a load with no listener. Showing is posted to the main dispatcher because it touches
 * views.
 */
package com.daldanix.ybkgm.ad.toponad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.anythink.splashad.api.ATSplashAd
import com.daldanix.ybkgm.ad.AdCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashAdManager {

    object Holder { val instance = SplashAdManager() }

    companion object { val instance get() = Holder.instance }

    private var splashAd : ATSplashAd? = null;

    /**
     * Set by the caller before loading; SplashListener clears it after it reports a failure or a
     * close.
     */
    var adCallback : AdCallback? = null

    fun showSplash(activity: Activity, viewGroup: ViewGroup?){
        CoroutineScope(Dispatchers.Main).launch {
            splashAd?.show(activity, viewGroup)
            viewGroup?.visibility = View.VISIBLE
        }
    }

    fun loadSplash(context: Context, viewGroup : ViewGroup?){
        CoroutineScope(Dispatchers.Default).launch {
            val listener = SplashListener(this@SplashAdManager, context, viewGroup)
            splashAd?.run {
                if (isAdReady()) {
                    // A preloaded ad has no listener, so one is attached before showing to receive
                    // show and dismiss events; the cast below needs an Activity context.
                    setAdListener(listener)
                    showSplash(context as Activity, viewGroup)
                } else {
                    splashAd = ATSplashAd(context, "YOUR_SPLASH_PLACEMENT_ID", listener)
                    splashAd?.loadAd()
                }
            } ?: let {
                splashAd = ATSplashAd(context, "YOUR_SPLASH_PLACEMENT_ID", listener)
                splashAd?.loadAd()
            }
        }
    }

    fun preload(context: Context){
        splashAd = ATSplashAd(context, "YOUR_SPLASH_PLACEMENT_ID", null)
        splashAd?.loadAd()
    }



}
