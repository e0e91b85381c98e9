package com.daldanix.ybkgm.ui.play

import android.app.Activity
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import com.daldanix.ybkgm.ui.MainActivity

/**
 * Holds the playlist and plays one bean at a time with MediaPlayer, reporting to the listener and
 * the play page.
 */
object PlayerManager {
    private var typeName = ""
    private var playlist: List<MusicDataBean> = emptyList()
    private var index = 0
    private var playing: MusicDataBean? = null
    private var listView: RecyclerView? = null
    private var playFragment: PlayFragment? = null
    private var mainActivity: MainActivity? = null
    private var listener: PlayerListener? = null
    private var player: MediaPlayer? = null
    private var prepared = false
    private val handler = Handler(Looper.getMainLooper())
    private val progress: Runnable = object : Runnable {
        override fun run() {
            val p = player ?: return
            if (!isPlaying()) return
            val c = p.currentPosition
            listener?.onProgress(time(c), c)
            playFragment?.onTime(time(c), time(p.duration))
            handler.postDelayed(this, 500)
        }
    }

    fun setPlayFragment(f: PlayFragment) { playFragment = f }
    fun setPlayerListener(l: PlayerListener) { listener = l }
    fun bindActivity(activity: MainActivity) { mainActivity = activity }
    fun setHotView(view: RecyclerView) { listView = view }
    fun getListView(): RecyclerView? = listView
    fun getPlayingMusic(): MusicDataBean? = playing
    fun getPlaylist(): List<MusicDataBean> = playlist

    fun setPlaylist(typeName: String, position: Int, list: List<MusicDataBean>) {
        this.typeName = typeName
        index = position
        playlist = list
    }

    fun openPlayer(activity: Activity) {
        (activity as? MainActivity ?: mainActivity)?.setPage(2)
    }

    fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    /** Closes the previous row, then prepares the bean's saved file (or its url) and starts it. */
    fun setCurrentMusic(bean: MusicDataBean) {
        if (playing !== bean) playing?.open = false
        bean.open = true
        playing = bean
        playlist.indexOf(bean).let { if (it >= 0) index = it }
        listView?.adapter?.notifyDataSetChanged()
        handler.removeCallbacks(progress)
        if (isPlaying()) listener?.onStop()
        player?.release()
        prepared = false
        val p = MediaPlayer()
        player = p
        p.setOnPreparedListener {
            prepared = true
            it.start()
            val d = it.duration
            listener?.onPlay(time(d), d)
            listener?.onDuration(time(d), d)
            playFragment?.onPlayState()
            handler.post(progress)
        }
        p.setOnCompletionListener {
            handler.removeCallbacks(progress)
            listener?.onComplete()
            playFragment?.onPlayState()
        }
        p.setOnErrorListener { _, _, _ ->
            prepared = false
            handler.removeCallbacks(progress)
            listener?.onStop()
            playFragment?.onPlayState()
            true
        }
        listener?.onPrepare()
        playFragment?.onMusicChanged()
        try {
            val local = MusicTool.MusicLocalAlreadSave(bean.url)
            p.setDataSource(if (local.isNotEmpty()) local else bean.url)
            p.prepareAsync()
        } catch (e: Exception) {
            listener?.onStop()
        }
    }

    fun pause() {
        if (!isPlaying()) return
        player?.pause()
        handler.removeCallbacks(progress)
        listener?.onPause()
        playFragment?.onPlayState()
    }

    fun resume() {
        val p = player ?: return
        if (!prepared || p.isPlaying) return
        p.start()
        listener?.onPlay(time(p.duration), p.duration)
        playFragment?.onPlayState()
        handler.post(progress)
    }

    fun togglePlay() = if (isPlaying()) pause() else resume()

    private fun time(ms: Int) = String.format("%02d:%02d", ms / 60000, ms / 1000 % 60)
}
