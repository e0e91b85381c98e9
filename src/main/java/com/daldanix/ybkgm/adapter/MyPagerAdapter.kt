/*
 * Gives a ViewPager2 a fixed list of fragments, returning the list element for each page and a
 * stable id equal to its position.
 */
package com.daldanix.ybkgm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @description viewpager2适配器
 */
class MyPagerAdapter(
    frgManager: FragmentManager,
    private val fragments: List<Fragment>,
    lifecycle: Lifecycle
) : FragmentStateAdapter(frgManager, lifecycle) {

    /**
     * Ids for at most seven pages, where -1 means no id has been assigned yet; a position of 7 or
     * more throws IndexOutOfBoundsException.
     */
    private val itemIds = MutableList(7) { -1L }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment =
        fragments[position]

    override fun getItemId(position: Int): Long {
        val realId = itemIds[position]
        return if (realId == -1L) {
            itemIds[position] = position.toLong()
            position.toLong()
        }else realId
    }

}
