/*
 * Counts started activities so that the splash ad runs only when the count climbs from zero after
 * the first launch, that is, on a return from the background.
 */
package com.daldanix.ybkgm.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.daldanix.ybkgm.ad.toponad.SplashAdManager

/**
 * Shows the splash ad when the app comes back to the foreground, once consent has set app.ready.
 */
class LifecycleCallbacks(private val app: CustomApp) : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var firstStart = true

    override fun onActivityStarted(activity: Activity) {
        // The post-increment tests the old count. On first launch 0 matches but firstStart blocks
        // the splash; after going home and coming back, the count is 0 again and the splash loads.
        if (started++ == 0 && !firstStart && app.ready) {
            SplashAdManager.instance.loadSplash(activity, activity.findViewById(android.R.id.content))
        }
        firstStart = false
    }

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
