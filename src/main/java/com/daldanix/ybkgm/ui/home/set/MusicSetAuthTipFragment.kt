package com.daldanix.ybkgm.ui.home.set

import android.app.Activity
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.daldanix.ybkgm.R

/**
 * Asks for the write-settings permission. Confirm leaves the popup open; BaseActivity closes it on return.
 */
class MusicSetAuthTipFragment(activity: Activity, var listener: WriteSettingsListener) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.popup_music_auth

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.auth_cancel).setOnClickListener {
            dismiss()
            listener.onCancel()
        }
        findViewById<View>(R.id.auth_confirm).setOnClickListener { listener.onConfirm() }
    }
}
