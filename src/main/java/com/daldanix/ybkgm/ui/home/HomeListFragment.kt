/*
 * Shows the music list of one home type in a single-column RecyclerView and routes row taps to
 * PlayerManager. The list loads once, on the first onResume, through MusicTool.MusicFileList,
 * whose callback builds a HomeListAdapter with saveType 0. A first tap on a row starts playback
 * from that row and marks it open; a later tap on an open row opens the player.
 */
package com.daldanix.ybkgm.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.daldanix.ybkgm.base.BaseFragment
import com.daldanix.ybkgm.databinding.FragmentHomelistBinding
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import com.daldanix.ybkgm.ui.play.PlayerManager

class HomeListFragment() : BaseFragment<FragmentHomelistBinding>() {
    private var loaded = false
    var musicList: MutableList<MusicDataBean>? = null
    private var typeName: String = ""
    constructor(typeName:String):this(){
        this.typeName = typeName
        // Also kept in the arguments, so a fragment rebuilt by the no-arg constructor has it.
        arguments = Bundle().apply { putString("typeName", typeName) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence over the field, so an instance rebuilt by the no-arg
        // constructor gets its type name back.
        typeName = arguments?.getString("typeName") ?: typeName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomelistBinding {
        return FragmentHomelistBinding.inflate(inflater, container, false)
    }
    override fun onResume() {
        super.onResume()
        loadMusicList()
    }

    fun loadMusicList() {
        // The flag makes later resumes skip reloading; it is set before the load starts, so it
        // stays set even if no callback arrives.
        if (loaded) return
        loaded = true
        // The type named 最热 registers its RecyclerView with PlayerManager before any data is
        // loaded.
        if (typeName == "最热"){
            PlayerManager.setHotView(binding.recyclerView)
        }
        MusicTool.MusicFileList(typeName,requireActivity()){
            musicList = it.toMutableList()
            val layoutManager = GridLayoutManager(
                requireContext(),
                1
            )
            // musicList is a mutable copy of the callback result, and the click handlers read it
            // through the field.
            binding.recyclerView.adapter = HomeListAdapter(musicList!!,requireActivity(),0,this::listItemClick,this::listItemMoreClick,this::listItemSetClick)
            binding.recyclerView.layoutManager = layoutManager

        }

    }
    private fun listItemClick(position: Int, bean: MusicDataBean) {
        // Example: a first tap on row 2 hands PlayerManager the whole list with start index 2,
        // flags the bean open and makes it current; tapping row 2 again opens the player.
        if (!bean.open) {
            PlayerManager.setPlaylist(typeName, position, musicList!!)
            markItemOpen(bean)
            PlayerManager.setCurrentMusic(bean)
            PlayerManager.setHotView(binding.recyclerView)
        } else {
            PlayerManager.openPlayer(requireActivity())
        }
    }
    private fun listItemMoreClick(position: Int, bean: MusicDataBean) {
        listItemClick(position, bean)
    }

    private fun listItemSetClick(saveType: Int, position: Int, bean: MusicDataBean) {
        // saveType here is the option number passed by the adapter; only a callback result of 1
        // redraws the tapped row.
        MusicTool.musicSetOpen(saveType, 0, bean, requireContext()) {
            if (it == 1) {
                binding.recyclerView.adapter?.notifyItemChanged(position)
            }
        }
    }

    fun markItemOpen(music: MusicDataBean) {
        music.open = true
        // Redraws all rows rather than only the one that was marked.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
