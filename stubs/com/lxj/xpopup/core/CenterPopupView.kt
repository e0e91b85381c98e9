// Stand-in for the popup library's CenterPopupView: getImplLayoutId() centred over the activity on a dimmed backdrop.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.animator.PopupAnimator

abstract class CenterPopupView(context: Context?) : FrameLayout(context) {
    var isShow = false
        private set
    internal var host: Context? = null
    private var created = false
    private val content: View by lazy { LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false) }

    init {
        setBackgroundColor(0x80000000.toInt())
        // Taps on the backdrop are only swallowed here, whereas XPopup by default dismisses the
        // popup on an outside tap.
        isClickable = true
    }

    abstract fun getImplLayoutId(): Int
    open fun getMaxWidth() = 0
    open fun getMaxHeight() = 0
    open fun getPopupWidth() = 0
    open fun getAnimationDuration() = 300
    open fun getPopupAnimator(): PopupAnimator? = null
    fun getPopupContentView() = content

    protected open fun onCreate() {}

    fun F() {
        if (isShow) return
        val root = activityOf(host ?: context)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (content.parent == null) addView(content, (content.layoutParams as FrameLayout.LayoutParams).apply {
            if (getPopupWidth() != 0) width = getPopupWidth()
            gravity = Gravity.CENTER
        })
        root.addView(this, FrameLayout.LayoutParams(-1, -1))
        isShow = true
        if (!created) {
            created = true
            onCreate()
        }
        getPopupAnimator()?.run { initAnimator(); animateShow() }
    }

    fun dismiss() {
        // The popup is removed at once with no dismiss animation, unlike XPopup, which plays the
        // animator's dismiss animation first.
        isShow = false
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = limit(content.measuredWidth, getMaxWidth())
        val h = limit(content.measuredHeight, getMaxHeight())
        if (w != content.measuredWidth || h != content.measuredHeight)
            content.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    }

    private fun limit(size: Int, max: Int) = if (max > 0) minOf(size, max) else size

    private fun activityOf(c: Context?): Activity? = c as? Activity ?: (c as? ContextWrapper)?.let { activityOf(it.baseContext) }
}
