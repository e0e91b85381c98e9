// Stand-in for the ad SDK's core API (SDK init, shown-ad info, error): a plain local replacement.
package com.anythink.core.api

import android.content.Context
import android.util.Log

object ATSDK {
    var inited = false
        private set

    fun init(context: Context, appId: String, appKey: String) {
        inited = true
        Log.d("ATSDK", "init $appId")
    }
}

class ATAdInfo(val placementId: String)

class AdError(val desc: String)
