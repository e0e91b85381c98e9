package com.daldanix.ybkgm.ui.home.set

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.daldanix.ybkgm.R

/**
 * Offers call (0), message (1) and alarm (2); the choice goes to the listener, then the popup closes.
 */
class MusicSetTipFragment(context: Context, var listener: MusicSetTypeListener) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_music_set

    override fun onCreate() {
        super.onCreate()
        listOf(R.id.set_call, R.id.set_message, R.id.set_alarm).forEachIndexed { type, id ->
            findViewById<View>(id).setOnClickListener {
                listener.sureSelectMusicSetType(type)
                dismiss()
            }
        }
        findViewById<View>(R.id.set_cancel).setOnClickListener { dismiss() }
    }
}
