package com.daldanix.ybkgm

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import com.daldanix.ybkgm.ui.MainActivity
import com.daldanix.ybkgm.ui.home.HomeFragment
import com.daldanix.ybkgm.ui.home.rank.HomeRankActivity
import com.daldanix.ybkgm.ui.rank.RankFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun start() {
        controller = TestApp.launch()
        main = controller.get()
        TestApp.idle()
    }

    private fun asset(name: String) =
        main.assets.open("$name.txt").reader().use { Gson().fromJson(it, Array<MusicDataBean>::class.java) }.map { it.title }

    private fun rows(root: View) = TestApp.rows(root.findViewById(R.id.recyclerView))

    /** Clicks each tab of the fragment's TabLayout; checks titles and that page's rows. */
    private fun checkTabs(host: Fragment, tabs: TabLayout, titles: List<String>, lists: List<String>) {
        assertEquals(titles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        lists.forEachIndexed { i, name ->
            tabs.getTabAt(i)!!.view.performClick()
            TestApp.idle()
            assertEquals(name, asset(name), rows(host.childFragmentManager.findFragmentByTag("f$i")!!.requireView()))
        }
    }

    private inline fun <reified F : Fragment> page() = main.supportFragmentManager.fragments.first { it is F } as F

    @Test
    fun homeTabsShowAssetListsAndMainTabGoesToPage3() {
        val home = page<HomeFragment>()
        checkTabs(home, home.binding.tabLayout, MusicTool.typeHomeList, MusicTool.typeHomeList)
        main.findViewById<View>(R.id.mainTab).performClick()
        TestApp.idle()
        assertEquals(3, main.findViewById<ViewPager2>(R.id.pager).currentItem)
    }

    @Test
    fun homeListsKeepTheirTypeWhenRecreated() {
        main = controller.recreate().get()
        TestApp.idle()
        val home = page<HomeFragment>()
        assertEquals(asset(MusicTool.typeHomeList[0]), rows(home.childFragmentManager.findFragmentByTag("f0")!!.requireView()))
    }

    @Test
    fun rankShortcutsOpenRankScreenWithTitleAndList() {
        listOf(R.id.rank0View, R.id.rank1View, R.id.rank2View, R.id.rank3View).forEachIndexed { i, id ->
            main.findViewById<View>(id).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(HomeRankActivity::class.java.name, intent.component!!.className)
            assertEquals(i, intent.getIntExtra("selectIndex", -1))
            val rank: Activity = Robolectric.buildActivity(HomeRankActivity::class.java, intent).setup().get()
            TestApp.idle()
            assertEquals(MusicTool.typeRankTopList[i], rank.findViewById<TextView>(R.id.title_main_tv).text)
            assertEquals(asset(MusicTool.typeHomeTopList[i]), rows(rank.findViewById(R.id.rankContainer)))
        }
    }

    @Test
    fun rankPageShowsThreeTabsWithTheirLists() {
        main.findViewById<View>(R.id.tab_back_2).performClick()
        TestApp.idle()
        val rank = page<RankFragment>()
        checkTabs(rank, rank.binding.tabLayout, MusicTool.typeRankTopList.take(3), MusicTool.typeHomeTopList.take(3))
    }
}
