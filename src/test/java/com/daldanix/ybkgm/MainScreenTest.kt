package com.daldanix.ybkgm

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.daldanix.ybkgm.ad.AdManager
import com.daldanix.ybkgm.ad.toponad.SplashAdManager
import com.daldanix.ybkgm.ad.toponad.SplashListener
import com.daldanix.ybkgm.base.CustomApp
import com.daldanix.ybkgm.link.ShareLinks
import com.daldanix.ybkgm.ui.MainActivity
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val initedField = AdManager::class.java.getDeclaredField("inited").apply { isAccessible = true }
    private fun inited() = initedField.getBoolean(AdManager)
    private val ready get() = CustomApp.instance.ready

    @Before
    fun reset() {
        initedField.setBoolean(AdManager, false)
        AdManager.shown.clear()
        UMConfigure.inited = false
    }

    @Test
    fun consentShownOnceStartsSdksAfterAgreeingAndRefusalCloses() {
        val refused = TestApp.launch(agree = false).get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val text = dialog.findViewById<TextView>(android.R.id.message)!!.text as Spanned
        assertEquals(listOf(ShareLinks.firstUrl, ShareLinks.secondUrl), text.getSpans(0, text.length, URLSpan::class.java).map { it.url })
        assertFalse(ready || inited() || UMConfigure.inited)
        TestApp.answerConsent(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(refused.isFinishing)
        assertFalse(ready || inited())

        TestApp.launch()
        assertTrue(ready && inited() && UMConfigure.inited)
        val dialogs = ShadowDialog.getShownDialogs().size
        TestApp.launch(agree = false)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun tabsSwitchPagesAndRecolour() {
        val a = TestApp.launch().get()
        val pager = a.findViewById<ViewPager2>(R.id.pager)
        val blue = Color.parseColor("#23B7FF")
        fun click(id: Int, page: Int) { a.findViewById<View>(id).performClick(); TestApp.idle(1); assertEquals(page, pager.currentItem) }
        fun color(id: Int) = a.findViewById<TextView>(id).currentTextColor
        fun bar() = (a.findViewById<View>(R.id.ll_tab_bar).background as ColorDrawable).color
        fun visible(id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

        click(R.id.tab_back_2, 1)
        assertEquals(blue, color(R.id.tv_tab2)); assertEquals(Color.WHITE, bar())
        assertEquals(R.mipmap.tabgzbx, shadowOf(a.findViewById<ImageView>(R.id.iv_tab2).drawable).createdFromResId)
        click(R.id.iv_tab3, 2)
        assertTrue(visible(R.id.play_bar) && !visible(R.id.iv_disc))
        assertEquals(Color.WHITE, color(R.id.tv_tab2)); assertEquals(Color.parseColor("#FF1F1F1F"), bar())
        click(R.id.tab_back_4, 3)
        assertEquals(blue, color(R.id.tv_tab4)); assertEquals(Color.parseColor("#111111"), bar())
        assertTrue(!visible(R.id.play_bar) && visible(R.id.iv_disc))
        click(R.id.tab_back_5, 4)
        assertEquals(blue, color(R.id.tv_tab5)); assertEquals(Color.WHITE, bar())
        click(R.id.tab_back_1, 0)
        assertEquals(blue, color(R.id.tv_tab1)); assertEquals(Color.parseColor("#D1D3D8"), color(R.id.tv_tab5))
    }

    @Test
    fun rankTabAsksForInterstitialUntilOneHasShown() {
        val a = TestApp.launch(agree = false).get()
        a.findViewById<View>(R.id.tab_back_2).performClick()
        assertTrue(AdManager.shown.isEmpty())
        TestApp.answerConsent(DialogInterface.BUTTON_POSITIVE)
        a.findViewById<View>(R.id.tab_back_2).performClick()
        assertEquals(listOf("inserttab"), AdManager.shown)
        a.findViewById<View>(R.id.tab_back_2).performClick()
        assertEquals(listOf("inserttab"), AdManager.shown)
    }

    @Test
    fun returningToForegroundShowsSplash() {
        val c = TestApp.launch()
        c.pause().stop()
        assertTrue(AdManager.shown.isEmpty())
        c.restart().start().resume()
        Thread.sleep(300)
        TestApp.idle()
        assertTrue(AdManager.shown.contains("YOUR_SPLASH_PLACEMENT_ID"))
    }

    @Test
    fun splashLoadedAfterTimeoutIsNotShown() {
        val a = TestApp.launch().get()
        val container = FrameLayout(a).apply { visibility = View.GONE }
        val listener = SplashListener(SplashAdManager.instance, a, container)
        listener.onAdLoadTimeout()
        listener.onAdLoaded(true)
        TestApp.idle()
        assertEquals(View.GONE, container.visibility)
        assertTrue(AdManager.shown.isEmpty())
    }
}
