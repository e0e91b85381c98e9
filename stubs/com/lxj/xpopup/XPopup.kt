// Stand-in for the popup library's entry point: XPopup.Builder binds a popup to its context (options are accepted, not used).
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

class XPopup {
    class Builder(private val context: Context) {
        fun e(b: Boolean) = this
        fun d(b: Boolean) = this
        fun f(b: Boolean) = this
        fun h(b: Boolean) = this
        fun i(v: Int) = this

        fun <T : CenterPopupView> asCustom(popup: T?): T? {
            popup?.host = context
            return popup
        }
    }
}
