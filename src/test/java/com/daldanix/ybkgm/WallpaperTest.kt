/*
 * Tests the wallpaper page. openDetail goes from the fourth tab's grid to the detail screen of the
 * second wallpaper, and each test then presses one button there. Each button first shows a reward
 * ad, which is recorded in AdManager.shown, and then asks for a permission. Robolectric records
 * the request without answering it, so the test calls onRequestPermissionsResult itself with the
 * request code the activity expects.
 */
package com.daldanix.ybkgm

import android.Manifest.permission.SET_WALLPAPER
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.WallpaperManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.ad.AdManager
import com.daldanix.ybkgm.ui.wallpapers.WallpaperFragment
import com.daldanix.ybkgm.ui.wallpapers.WallpaperSetActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private fun bitmap(v: ImageView) = (v.drawable as BitmapDrawable).bitmap

    private fun openDetail(): WallpaperSetActivity {
        // Cleared so the placement checks see only this test's ads.
        AdManager.shown.clear()
        val main = TestApp.launch().get()
        main.findViewById<View>(R.id.tab_back_4).performClick(); TestApp.idle()
        val grid = main.supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Expects three columns and 36 wallpapers.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(36, grid.adapter!!.itemCount)
        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // Child 1 is the second cell; its bitmap is kept to compare with the detail screen.
        val item = grid.getChildAt(1)
        val image = bitmap(item.findViewById(R.id.wallpaper_item))
        item.performClick()
        val detail = Robolectric.buildActivity(WallpaperSetActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The detail must show the tapped wallpaper. Child 0 must differ, so a match can't come
        // from one image used for every cell.
        assertTrue(image.sameAs(bitmap(detail.findViewById(R.id.wallpaperImage))))
        assertFalse(image.sameAs(bitmap(grid.getChildAt(0).findViewById(R.id.wallpaper_item))))
        return detail
    }

    @Test
    fun gridOpensDetailAndSavesToGallery() {
        val detail = openDetail()
        detail.findViewById<View>(R.id.downloadButton).performClick(); TestApp.idle()
        // Download uses placement reward4, asks for storage access and shows a tip while it waits.
        assertTrue("reward4" in AdManager.shown)
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(detail).lastRequestedPermission.requestedPermissions.single())
        val tip = detail.findViewById<TextView>(R.id.show_tip)
        assertTrue(tip.isShown && tip.text.contains("相册权限"))
        // Grants the permission on the shadow application as well, so a check the activity makes
        // sees it.
        shadowOf(detail.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        detail.onRequestPermissionsResult(1010, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(PERMISSION_GRANTED))
        // Expects exactly one insert, into MediaStore images, and the tip removed afterwards.
        val insert = shadowOf(detail.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertNull(detail.findViewById(R.id.show_tip))
    }

    @Test
    fun setWallpaperNeedsPermission() {
        val detail = openDetail()
        val wm = shadowOf(WallpaperManager.getInstance(detail))
        detail.findViewById<View>(R.id.setButton).performClick(); TestApp.idle()
        // Setting uses reward3 and asks for SET_WALLPAPER, answered under request code 103.
        assertTrue("reward3" in AdManager.shown)
        assertEquals(SET_WALLPAPER, shadowOf(detail).lastRequestedPermission.requestedPermissions.single())
        // A denial toasts and leaves the system wallpaper unset; a grant sets it.
        detail.onRequestPermissionsResult(103, arrayOf(SET_WALLPAPER), intArrayOf(PERMISSION_DENIED))
        assertEquals("没有设置权限", ShadowToast.getTextOfLatestToast())
        assertNull(wm.getBitmap(WallpaperManager.FLAG_SYSTEM))
        detail.onRequestPermissionsResult(103, arrayOf(SET_WALLPAPER), intArrayOf(PERMISSION_GRANTED))
        assertNotNull(wm.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast())
    }
}
