/*
 * Plays the second home row and follows it through the disc animation, the player page and the
 * play bar. With the Choreographer paused, turns samples the disc rotation 300 ms apart and
 * reports whether it changed, which stands for "the disc is spinning". The media player is a
 * Robolectric shadow, so the clip's URL must be registered before the row is tapped.
 */
package com.daldanix.ybkgm

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daldanix.ybkgm.ui.play.PlayerManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayTest {
    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due in that time.
     */
    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun row(rv: RecyclerView, i: Int): View {
        frames(20)
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun rowPlaysTurnsDiscPausesAndOpensPlayer() {
        val a = TestApp.launch().get()
        // Frames then run only as the clock is moved (one per move), so the disc's angle can be sampled.
        ShadowChoreographer.setPaused(true)
        val disc = a.findViewById<View>(R.id.iv_disc)
        // The first 20 ms step settles pending work before the angle is read; any change over the
        // next 300 ms counts as turning.
        fun turns(): Boolean { frames(20); val r = disc.rotation; frames(300); return disc.rotation != r }
        val rv = PlayerManager.getListView()!!
        val title = row(rv, 1).findViewById<TextView>(R.id.item_title).text.toString()
        // Registers a 65000 ms clip for the URL the second row plays, so the shadow player can
        // prepare it.
        val url = "http://127.0.0.1:8790/audio/101.wav"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(65000, 0))
        // Nothing plays yet, so the disc must stand still.
        assertFalse(turns())

        row(rv, 1).performClick()
        assertEquals(View.VISIBLE, row(rv, 1).findViewById<View>(R.id.item_options).visibility)
        assertEquals(url, PlayerManager.getPlayingMusic()!!.url)
        assertTrue(PlayerManager.isPlaying())
        assertTrue(turns())

        // A second tap on the row that is already playing opens the player page, which is index 2
        // of the pager.
        row(rv, 1).performClick()
        frames(20)
        assertEquals(2, a.findViewById<ViewPager2>(R.id.pager).currentItem)
        assertEquals(title, a.findViewById<TextView>(R.id.playTitle).text.toString())
        val playList = a.findViewById<RecyclerView>(R.id.playList)
        val playRow = row(playList, 1)
        // The player list's row must span the full list width.
        assertEquals(playList.width, playRow.width)
        assertEquals(title, a.findViewById<TextView>(R.id.play_bar_title).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.play_bar).visibility)
        assertTrue(PlayerManager.isPlaying())

        val button = a.findViewById<View>(R.id.play_bar_button)
        // The play bar button toggles playback, and the disc stops and restarts with it.
        button.performClick()
        assertFalse(PlayerManager.isPlaying())
        assertFalse(turns())
        button.performClick()
        assertTrue(PlayerManager.isPlaying())
        assertTrue(turns())
    }
}
