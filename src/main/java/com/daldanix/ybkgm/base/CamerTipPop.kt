/*
 * Centered popup at full screen width and up to full screen height that shows the popup_tip_camera
 * layout.
 */
package com.daldanix.ybkgm.base

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.daldanix.ybkgm.R
import unnamed.ScreenUtils

class CamerTipPop(context: Context, var type: Int) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tip_camera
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
        // Only type 0 replaces the text with the album-permission message; any other type keeps
        // the show_tip text from the layout.
        if (type == 0){
            findViewById<TextView>(R.id.show_tip).text = "保存壁纸图片到相册需要相册权限，请授予相册权限"
        }
    }

}
