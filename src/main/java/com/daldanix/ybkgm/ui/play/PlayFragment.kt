package com.daldanix.ybkgm.ui.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.daldanix.ybkgm.R
import com.daldanix.ybkgm.base.BaseFragment
import com.daldanix.ybkgm.databinding.FragmentPlayBinding
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import com.daldanix.ybkgm.ui.home.HomeListAdapter

/**
 * The player page: the playing title and time over the playlist. It also drives the play bar that
 * MainActivity hands over with setControlView.
 */
class PlayFragment(private val type: Int = 0) : BaseFragment<FragmentPlayBinding>() {
    private var barButton: ImageView? = null
    private var barTitle: TextView? = null
    private var shownList: List<MusicDataBean>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlayBinding {
        return FragmentPlayBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playList.layoutManager = GridLayoutManager(requireContext(), 1)
        shownList = null
        onMusicChanged()
    }

    fun setControlView(view: View) {
        barButton = view.findViewById(R.id.play_bar_button)
        barTitle = view.findViewById(R.id.play_bar_title)
        barButton?.setOnClickListener { PlayerManager.togglePlay() }
        onMusicChanged()
    }

    fun onMusicChanged() {
        val bean = PlayerManager.getPlayingMusic()
        barTitle?.text = bean?.title ?: ""
        onPlayState()
        if (view == null) return
        binding.playTitle.text = bean?.title ?: ""
        binding.playTime.text = "00:00 / 00:00"
        val list = PlayerManager.getPlaylist()
        if (list !== shownList) {
            shownList = list
            binding.playList.adapter = HomeListAdapter(list, requireActivity(), 0, ::itemClick, ::itemMoreClick, ::setClick)
        } else {
            binding.playList.adapter?.notifyDataSetChanged()
        }
    }

    fun onPlayState() {
        barButton?.setImageResource(if (PlayerManager.isPlaying()) R.mipmap.pause else R.mipmap.play)
    }

    fun onTime(current: String, total: String) {
        if (view == null) return
        binding.playTime.text = "$current / $total"
    }

    private fun itemClick(position: Int, bean: MusicDataBean) {
        if (bean !== PlayerManager.getPlayingMusic()) PlayerManager.setCurrentMusic(bean)
    }

    private fun itemMoreClick(position: Int, bean: MusicDataBean) {
        itemClick(position, bean)
    }

    private fun setClick(saveType: Int, position: Int, bean: MusicDataBean) {
        MusicTool.musicSetOpen(saveType, 0, bean, requireActivity()) {
            if (it == 1) binding.playList.adapter?.notifyItemChanged(position)
        }
    }
}
