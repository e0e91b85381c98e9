package com.daldanix.ybkgm.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Leaves every page untransformed, so a page change shows no slide effect.
 */
class DisablePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = 0f
        page.alpha = 1f
    }
}
