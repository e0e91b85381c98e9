// Stand-in for the analytics SDK's UMConfigure: only records that it was initialised.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1
    var inited = false

    fun init(context: Context, appkey: String, channel: String, deviceType: Int, pushSecret: String) {
        inited = true
    }
}
