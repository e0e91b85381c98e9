/*
 * Application subclass that publishes itself as instance at startup and registers a
 * LifecycleCallbacks for its activities.
 */
package com.daldanix.ybkgm.base

import android.app.Application

/**
 * @description 自定义Application类
 */
open class CustomApp : Application(){
    companion object { lateinit var instance: CustomApp }

    var ready = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(LifecycleCallbacks(this))
    }

}
