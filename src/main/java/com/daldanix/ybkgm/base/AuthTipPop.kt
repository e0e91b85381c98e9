/*
 * Centered popup that spans the screen width, may grow to the full screen height, and shows one
 * text in the popup_tip_auth layout.
 */
package com.daldanix.ybkgm.base

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.daldanix.ybkgm.R
import unnamed.ScreenUtils

/**
 * showStr is given at construction; it is copied into show_tip after super.onCreate() runs.
 */
class AuthTipPop(context: Context, showStr: String?) : CenterPopupView(context) {

    /**
     * Only the initializer sets it, so onCreate always shows the value that was passed to the
     * constructor.
     */
    var showStr: String? = showStr
        private set

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tip_auth
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.screenHeight(context)
    }

    override fun getMaxWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.show_tip).text = showStr
    }
}
