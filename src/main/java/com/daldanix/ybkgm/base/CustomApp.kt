package com.daldanix.ybkgm.base

import android.app.Application

/**
 * @description 自定义Application类
 */
open class CustomApp : Application(){

    var ready = false

    override fun onCreate() {
        super.onCreate()
        // Registered once, so the callbacks see every activity in the process.
        registerActivityLifecycleCallbacks(LifecycleCallbacks(this))
    }

}
