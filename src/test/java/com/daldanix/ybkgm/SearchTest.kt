/*
 * Opens search from the home screen and checks, against the stub server, that a blank query is
 * refused, that matches are listed and that no result shows the empty text. It then checks
 * requestSucess on hand-built responses. search counts as finished when the RecyclerView gets a
 * new adapter object, which is how results arrive here.
 */
package com.daldanix.ybkgm

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.net.MusicResponseDataBean
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import com.daldanix.ybkgm.ui.home.search.HomeSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun homeSearchShowsMatchesSaysNoneAndRefusesEmpty() {
        TestApp.startServer()
        val main = TestApp.launch().get()
        main.findViewById<View>(R.id.searchView).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HomeSearchActivity::class.java.name, intent.component!!.className)
        val s = Robolectric.buildActivity(HomeSearchActivity::class.java, intent).setup().get()
        val input = s.findViewById<EditText>(R.id.searchInput)
        val empty = s.findViewById<TextView>(R.id.emptyText)
        val rv = s.findViewById<RecyclerView>(R.id.recyclerView)
        // Polls up to 400 idle(1) rounds. The return leaves search itself, not only repeat, once
        // the adapter changes.
        fun search(words: String) {
            val old = rv.adapter
            input.setText(words)
            s.findViewById<View>(R.id.searchButton).performClick()
            repeat(400) { if (rv.adapter !== old) return; TestApp.idle(1) }
        }
        // A blank query is refused with a toast, so no adapter is set and the empty text stays
        // hidden.
        input.setText(" ")
        s.findViewById<View>(R.id.searchButton).performClick()
        TestApp.idle()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertNull(rv.adapter)
        assertEquals(View.GONE, empty.visibility)
        search("闹钟")
        // The matches are expected in the order the server returns them.
        assertEquals(listOf("清晨闹钟铃声", "起床闹钟", "温柔闹钟铃声", "每日闹钟提醒"), TestApp.rows(rv))
        assertEquals(View.GONE, empty.visibility)
        search("无此铃声")
        assertEquals(emptyList<String>(), TestApp.rows(rv))
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("没有找到相关内容", empty.text.toString())
    }

    @Test
    fun requestSucessBranches() {
        val ok = MusicDataBean("1", "a", "b", "http://127.0.0.1:8790/audio/101.wav")
        val short = MusicDataBean("2", "c", "d", "http://x/")
        assertEquals(0, MusicResponseDataBean("500", "", listOf(ok)).requestSucess)
        assertEquals(0, MusicResponseDataBean("200", "", emptyList()).requestSucess)
        assertEquals(0, MusicResponseDataBean("200", "", null).requestSucess)
        assertEquals(1, MusicResponseDataBean("200", "", listOf(short)).requestSucess)
        val mixed = MusicResponseDataBean("200", "", listOf(short, ok))
        assertEquals(2, mixed.requestSucess)
        assertEquals(listOf(ok), mixed.realList)
    }
}
