// Stand-in for the popup library's animators: PopupAnimator and the scale-and-fade ScaleAlphaAnimator.
package com.lxj.xpopup.animator

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation

abstract class PopupAnimator(val targetView: View?, val animationDuration: Int) {
    abstract fun initAnimator()
    abstract fun animateShow()
    abstract fun animateDismiss()
}

/**
 * Ignores the animation argument, which in XPopup picks the scaling pivot.
 */
class ScaleAlphaAnimator(target: View?, duration: Int, anim: PopupAnimation) : PopupAnimator(target, duration) {
    override fun initAnimator() {
        targetView?.run { alpha = 0f; scaleX = 0f; scaleY = 0f }
    }

    override fun animateShow() = animateTo(1f)

    override fun animateDismiss() = animateTo(0f)

    private fun animateTo(v: Float) {
        targetView?.animate()?.alpha(v)?.scaleX(v)?.scaleY(v)?.setDuration(animationDuration.toLong())?.start()
    }
}
