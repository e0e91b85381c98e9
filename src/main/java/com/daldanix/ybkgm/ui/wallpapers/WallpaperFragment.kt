/*
 * Shows a three-column grid of bundled wallpaper images and opens WallpaperSetActivity for the one
 * tapped. setupGrid runs from onViewCreated, once the binding exists. It hands the fixed list of
 * resource ids and onItemClick to WallpaperListAdapter. The adapter reports back the tapped
 * position and resource id, and only the id is passed on to the detail screen.
 */
package com.daldanix.ybkgm.ui.wallpapers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.daldanix.ybkgm.base.BaseFragment
import com.daldanix.ybkgm.databinding.FragmentWallpaperBinding

class WallpaperFragment : BaseFragment<FragmentWallpaperBinding>() {


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWallpaperBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupGrid()
    }

    fun setupGrid() {

        // Drawable resource ids of the bundled wallpapers
        val images = listOf(
            2131230963,
            2131230964,
            2131230965,
            2131230966,
            2131230967,
            2131230968,
            2131230969,
            2131230970,
            2131230971,
            2131230972,
            2131230973,
            2131230974,
            2131231073,
            2131231074,
            2131231075,
            2131231076,
            2131231077,
            2131231078,
            2131231079,
            2131231080,
            2131231081,
            2131231082,
            2131231083,
            2131231084,
            2131231382,
            2131231383,
            2131231384,
            2131231385,
            2131231386,
            2131231387,
            2131231388,
            2131231389,
            2131231390,
            2131231391,
            2131231392,
            2131231393,
        )

        // Three columns over the thirty-six ids listed above give twelve full rows.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        // Passing the click function selects the adapter's three-argument constructor, the one
        // that stores a tap callback.
        val listAdapter = WallpaperListAdapter(
            images,
            requireActivity(),
            ::onItemClick
        )

        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = gridLayoutManager
    }

    /**
     * Called by WallpaperListAdapter with the tapped cell's position and the resource id stored at
     * that position.
     */
    private fun onItemClick(position: Int, imageRes: Int) {
        openWallpaperDetail(position, imageRes)
    }

    private fun openWallpaperDetail(position: Int, imageRes: Int) {
        val intent = Intent(requireActivity(), WallpaperSetActivity::class.java)
        // The extra key "image" must match the key WallpaperSetActivity reads in onCreate, where a
        // missing extra yields 0.
        intent.putExtra("image", imageRes)
        requireActivity().startActivity(intent)
    }

}
