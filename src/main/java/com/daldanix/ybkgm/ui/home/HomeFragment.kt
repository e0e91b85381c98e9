/*
 * Shows the home screen: a ViewPager2 of HomeListFragment pages, one per entry in
 * MusicTool.typeHomeList, tied to a TabLayout, plus four rank entries, a search entry and a main
 * tab button. onViewCreated wires these in order: setupTabs builds the pages and tab labels, then
 * bindRankClicks and bindTopClicks attach click listeners. The selection listener drives tab
 * styling through styleTab, which switches a custom TextView between a bold 16sp look for the
 * selected tab and a plain 14sp look for the others. Rank taps open HomeRankActivity with the
 * chosen index and record an ad event, and tab switches record another.
 */
package com.daldanix.ybkgm.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.daldanix.ybkgm.ad.AdManager
import com.daldanix.ybkgm.base.BaseFragment
import com.daldanix.ybkgm.databinding.FragmentHomeBinding
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.ui.MainActivity
import com.daldanix.ybkgm.ui.home.rank.HomeRankActivity
import com.daldanix.ybkgm.ui.home.search.HomeSearchActivity

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The three setup calls all use binding views, so they run here once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        bindRankClicks()
        bindTopClicks()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Builds one HomeListFragment per type name from MusicTool.typeHomeList. The pages are
     * created up front, and createFragment hands them out by position.
     */
    fun setupTabs() {
        val list = MusicTool.typeHomeList
        val fragments = arrayListOf<Fragment>()
        list.forEach { fragments.add(HomeListFragment(it)) }
        println()
        // getItemCount and createFragment both read the same list, so the page count matches the
        // tab labels; createFragment returns the prebuilt instance for that position rather than a
        // new one.
        binding.viewPager.adapter = object :FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Setting the limit to the page count keeps every built page alive, so switching tabs does
        // not tear down and rebuild the lists.
        binding.viewPager.offscreenPageLimit = list.size
        // Each tab gets its type name as text and, if it has no custom view yet, a TextView in the
        // unselected style that styleTab later restyles.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = list[position]
            if (tab.customView == null) {
                tab.customView = TextView(requireActivity()).apply {
                    text = list[position]
                    typeface = android.graphics.Typeface.DEFAULT
                    setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextColor(android.graphics.Color.parseColor("#FF666666"))
                    gravity = android.view.Gravity.CENTER
                }
            }
        }.attach()
        // The listener is added after attach, so selections made while the mediator fills in the
        // tabs do not reach it.
        binding.tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                styleTab(true, tab)
                AdManager.recordTabChange("inserthometypechange",requireActivity())
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                styleTab(false, tab)
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                styleTab(true, tab)
            }
        })
        // If the first tab is already the current one, select() reaches onTabReselected, which
        // gives it the bold style without the ad event recorded in onTabSelected.
        binding.tabLayout.getTabAt(0)?.select()
    }

    fun bindRankClicks() {
        binding.rank0View.setOnClickListener {
            openRank(0)
        }
        binding.rank1View.setOnClickListener {
            openRank(1)
        }
        binding.rank2View.setOnClickListener {
            openRank(2)
        }
        binding.rank3View.setOnClickListener {
            openRank(3)
        }
    }

    fun bindTopClicks() {
        // Only a MainActivity host can switch pages; under any other activity the tap does
        // nothing.
        binding.mainTab.setOnClickListener {
            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.setPage(3)
            }
        }

        binding.searchView.setOnClickListener {
            val activity = requireActivity()
            val intent = Intent(activity, HomeSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Uses the tab's custom TextView, or creates one from the tab text and installs it when the
     * tab has no custom view or one that is not a TextView.
     */
    private fun styleTab(selected: Boolean, tab: com.google.android.material.tabs.TabLayout.Tab?) {
        val tv = tab?.customView as? TextView ?: TextView(requireActivity()).apply {
            text = tab?.text
            tab?.customView = this
        }
        tv.typeface = if (selected) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
        tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, if (selected) 16f else 14f)
        tv.setTextColor(android.graphics.Color.parseColor(if (selected) "#FF333333" else "#FF666666"))
        tv.gravity = android.view.Gravity.CENTER
    }

    /**
     * index arrives as the selectIndex extra; bindRankClicks passes 0 to 3 for the four rank
     * views. The ad event is recorded after the activity start is requested.
     */
    fun openRank(index: Int) {
        val activity = requireActivity()
        val intent = Intent(activity, HomeRankActivity::class.java).apply {
            putExtra("selectIndex", index)
        }
        activity.startActivity(intent)
        AdManager.recordEvent("inserthometop",requireActivity())
    }
}
