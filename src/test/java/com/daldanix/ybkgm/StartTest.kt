/*
 * Builds MainActivity directly through Robolectric, with no stub server and no consent tap, and
 * checks that its pager has five pages.
 */
package com.daldanix.ybkgm

import androidx.viewpager2.widget.ViewPager2
import com.daldanix.ybkgm.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsIntoMainActivityWithFivePages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        assertEquals(5, pager.adapter!!.itemCount)
    }
}
