/*
 * Builds a ranking screen: a ViewPager2 of HomeListFragment pages, one for each entry of
 * MusicTool.typeHomeTopList except its last, with a TabLayout whose labels come from
 * MusicTool.typeRankTopList by position. setupTabs runs from onViewCreated, once the binding
 * exists. It sets the adapter, attaches the tab mediator, then adds a selection listener that
 * restyles tabs and asks AdManager for an interstitial. configureTab and updateTabStyle both
 * create a centered TextView as the tab's custom view when none is set, so the plain and selected
 * looks are applied to one shared view per tab. The search button opens HomeSearchActivity.
 */
package com.daldanix.ybkgm.ui.rank

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daldanix.ybkgm.ad.AdManager
import com.daldanix.ybkgm.base.BaseFragment
import com.daldanix.ybkgm.databinding.FragmentRankBinding
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.ui.home.HomeListFragment
import com.daldanix.ybkgm.ui.home.search.HomeSearchActivity

class RankFragment : BaseFragment<FragmentRankBinding>() {


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankBinding {
        return FragmentRankBinding.inflate(inflater,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        binding.searchButton.setOnClickListener(::onSearchClick)
    }

    fun setupTabs() {
        // Work on a copy so the shared list is left untouched
        val rankHomeType = ArrayList<String>()
        rankHomeType.addAll(MusicTool.typeHomeTopList)
        // Dropping the last entry of the copy makes the page count one less than the home list, so
        // five home types give four pages.
        rankHomeType.removeLast()
        // configureTab indexes these labels by pager position, so this list must hold at least as
        // many entries as rankHomeType.
        val tabType = MusicTool.typeRankTopList

        // Pages are built up front, and createFragment hands back the instance stored at each
        // position instead of building a new one.
        val fragments = ArrayList<Fragment>()
        for (item in rankHomeType) {
            fragments.add(HomeListFragment(item))
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = rankHomeType.size
            override fun createFragment(position: Int): Fragment {
                return fragments.get(position)
            }
        }
        // Setting the limit to the page count keeps every page created and attached, not only the
        // neighbours of the current page.
        binding.viewPager.offscreenPageLimit = rankHomeType.size
        // The mediator calls configureTab for each position when attached, giving every tab its
        // label and unselected style before any selection happens.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tabType, tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The interstitial is requested on every switch to a different tab with the key
                // "insertranktypechange". Reselecting the current tab only restyles it.
                AdManager.showInsertAd("insertranktypechange",requireActivity())
                updateTabStyle(true, tab)

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(false, tab)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabStyle(true, tab)
            }
        })
        // Selecting the first tab after the listener is added gives it the bold style. If it is
        // already selected, TabLayout reports a reselection, which styles it the same way without
        // the ad request.
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * The label is always written to the tab. The custom view, in the unselected style of 14dp,
     * regular weight and light grey, is created only when the tab has none.
     */
    private fun configureTab(tabType: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabType[position]
        if (tab.customView == null) {
            val customTabView = TextView(requireActivity()).apply {
                text = tab.text
                tab.customView = this
            }
            customTabView.typeface = Typeface.DEFAULT
            customTabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            customTabView.setTextColor(Color.parseColor("#FF666666"))
            customTabView.gravity = Gravity.CENTER
        }
    }

    /**
     * The safe cast falls back to a new TextView when the custom view is missing or is another
     * type, so styling always has a view to change. Selected tabs are bold, 16dp and darker, and
     * unselected tabs go back to the values configureTab uses.
     */
    private fun updateTabStyle(selected: Boolean, tab: TabLayout.Tab) {
        val textView = tab.customView as? TextView ?: TextView(requireActivity()).apply {
            text = tab.text
            tab.customView = this
        }
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (selected) 16f else 14f)
        textView.setTextColor(Color.parseColor(if (selected) "#FF333333" else "#FF666666"))
        textView.gravity = Gravity.CENTER
    }

    /**
     * Opens HomeSearchActivity with no extras.
     */
    private fun onSearchClick(view: View) {
        val intent = Intent(requireActivity(), HomeSearchActivity::class.java)
        requireActivity().startActivity(intent)
    }


}
