/*
 * Drives the mine screen end to end under Robolectric. It collects the first two home rows,
 * downloads the second, then opens the download and collect lists from the mine tab and deletes
 * one entry from each. Every row read goes through row, which idles the looper and lays the
 * RecyclerView out at 1080×1920 so view holders exist. db reads the stored list for a flag back
 * through MusicCollectLookListSqlite, so both the screen and the store are checked: flag 0 holds
 * collected rows and flag 1 holds downloaded ones. The stub server must be up and consent accepted
 * first.
 */
package com.daldanix.ybkgm

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.sqlit.bean.MusicCollectLookListSqlite
import com.daldanix.ybkgm.ui.mine.list.MineHistoryActivity
import com.daldanix.ybkgm.ui.play.PlayerManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Idling first lets pending adapter updates land. findViewHolderForAdapterPosition gives null
     * for a row that is not laid out, so the !! throws when i is off screen.
     */
    private fun row(rv: RecyclerView, i: Int): View {
        TestApp.idle()
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun click(v: View, id: Int) = v.findViewById<View>(id).performClick()

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)?.text?.toString()

    private fun titles(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { text(row(rv, it), R.id.item_title) }

    /**
     * Returns the titles only if the callback runs before the constructor returns; if it ran
     * later, l would still be the empty list.
     */
    private fun db(flag: Int): List<String> { var l = listOf<String>(); MusicCollectLookListSqlite(flag) { r -> l = r.map { it.title } }; return l }

    @Test
    fun collectedAndDownloadedListsOpenCloseAndDelete() {
        TestApp.startServer()
        val a = TestApp.launch().get()
        val home = PlayerManager.getListView()!!
        val t = titles(home)
        // Each home row is tapped open first so its option buttons can be reached, then option4
        // collects it.
        for (i in 0..1) {
            row(home, i).performClick()
            click(row(home, i), R.id.item_option4)
        }
        // Only the second row is downloaded, so the download list should hold t[1] alone.
        click(row(home, 1), R.id.item_option2)
        TestApp.idle()
        click(a.window.decorView, R.id.tab_back_5)
        TestApp.idle()
        fun open(entry: Int): Activity {
            click(a.window.decorView, entry)
            // Robolectric does not launch started activities itself, so the intent that the click
            // recorded is built and set up here.
            return Robolectric.buildActivity(MineHistoryActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        }
        val down = open(R.id.mine_download)
        val collect = open(R.id.mine_collect)
        val dv = down.findViewById<RecyclerView>(R.id.recyclerView)
        val cv = collect.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf(t[1]), titles(dv))
        assertEquals(t.subList(0, 2), titles(cv))

        row(cv, 0).performClick()
        assertEquals(View.VISIBLE, row(cv, 0).findViewById<View>(R.id.item_options).visibility)
        click(row(cv, 0), R.id.item_more)
        // item_more folds the options back.
        assertEquals(View.GONE, row(cv, 0).findViewById<View>(R.id.item_options).visibility)

        val c = collect.window.decorView
        click(row(cv, 0), R.id.item_option5)
        assertEquals("您确定要删除收藏的铃声吗？", text(c, R.id.tvTitle))
        // Cancel closes the dialog and leaves both rows in place.
        click(c, R.id.btnCancel)
        assertNull(text(c, R.id.tvTitle))
        assertEquals(t.subList(0, 2), titles(cv))
        click(row(cv, 0), R.id.item_option5)
        click(c, R.id.btnConfirm)
        assertEquals(listOf(t[1]), titles(cv))
        assertEquals(listOf(t[1]), db(0))

        click(row(dv, 0), R.id.item_option5)
        assertEquals("您确定要删除下载的铃声吗？", text(down.window.decorView, R.id.tvTitle))
        click(down.window.decorView, R.id.btnConfirm)
        assertEquals(0, dv.adapter!!.itemCount)
        assertEquals(listOf<String>(), db(1))
        assertEquals(listOf(t[1]), db(0))
    }
}
