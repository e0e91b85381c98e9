/*
 * Runs the app's main screen: five fragments sit in a ViewPager2 with swiping disabled, and the
 * custom tab bar switches between them. A page-change callback restyles the tab icons, label
 * colours and bar background, and swaps the spinning disc button for the play bar. The first click
 * on each tab tries to show an interstitial, tracked by per-tab flags. A rotating disc image
 * follows player events received through a listener registered with PlayerManager. onCreate must
 * set the content view before setupPager, because setupPager looks up views and binds the activity
 * to the ad and player managers.
 */
package com.daldanix.ybkgm.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager2.widget.ViewPager2
import com.umeng.commonsdk.UMConfigure
import com.daldanix.ybkgm.R
import com.daldanix.ybkgm.ad.AdManager
import com.daldanix.ybkgm.adapter.MyPagerAdapter
import com.daldanix.ybkgm.base.BaseActivity
import com.daldanix.ybkgm.databinding.ActivityMainBinding
import com.daldanix.ybkgm.tool.PrivacyManager
import com.daldanix.ybkgm.ui.home.HomeFragment
import com.daldanix.ybkgm.ui.mine.MineFragment
import com.daldanix.ybkgm.ui.play.PlayFragment
import com.daldanix.ybkgm.ui.play.PlayerListener
import com.daldanix.ybkgm.ui.play.PlayerManager
import com.daldanix.ybkgm.ui.rank.RankFragment
import com.daldanix.ybkgm.ui.wallpapers.WallpaperFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Stays null until setupPager looks it up, so the ?. calls (including in setPage) do nothing
     * before then.
     */
    private var pager: ViewPager2? = null

    /**
     * Every call uses the same "inserttab" key, whatever index is passed.
     */
    private fun showInterstitial(i: Int) {
        AdManager.showInsertAd("inserttab", this@MainActivity)
    }

    // Whether the tab's interstitial has already been shown
    private var tab0Shown: Boolean = false
    private var tab1Shown: Boolean = false
    private var tab2Shown: Boolean = false
    private var tab3Shown: Boolean = false
    private var tab4Shown: Boolean = false
    /**
     * These setters run from the ad callbacks in setupPager; tab0Shown has no setter and is set
     * directly in the home click handler.
     */
    fun setTab1Shown(shown: Boolean) {
        this.tab1Shown = shown
    }

    fun setTab2Shown(shown: Boolean) {
        this.tab2Shown = shown
    }

    fun setTab3Shown(shown: Boolean) {
        this.tab3Shown = shown
    }

    fun setTab4Shown(shown: Boolean) {
        this.tab4Shown = shown
    }

    /**
     * Jumps without animation; a change of page still reaches onPageSelected, so the tab bar
     * restyles as if the tab were clicked.
     */
    fun setPage(i: Int) {
        pager?.setCurrentItem(i, false)
    }

    private fun setupPager() {
        setStatusBarTransparent()
        // AdManager.init and the SDK setup run only inside the callback passed to checkPrivacy,
        // never directly here.
        PrivacyManager.checkPrivacy(this) {
            AdManager.init()
            PrivacyManager.initSdks(this)
        }
        pager = findViewById<ViewPager2>(R.id.pager)
        // Gray marks unselected tab labels and blue the selected one on the light bar.
        val gray = Color.parseColor("#D1D3D8")
        val blue = Color.parseColor("#23B7FF")
        // With the transformer and touch input disabled, pages change only through setCurrentItem
        // from tab clicks or setPage.
        pager?.setPageTransformer(DisablePageTransformer())
        pager?.setUserInputEnabled(false)
        val fragments = ArrayList<Fragment>()
        val homeFragment = HomeFragment()
        val rankFragment = RankFragment()
        val playFragment = PlayFragment(0)
        val wallpaperFragment = WallpaperFragment()
        val mineFragment = MineFragment()
        // The play fragment is registered with PlayerManager and drives the activity's own play
        // bar, which is visible only while page 2 is selected.
        PlayerManager.setPlayFragment(playFragment)
        playFragment.setControlView(this.binding.playBar)

        // The order of these adds fixes the indices 0 home, 1 rank, 2 play, 3 wallpaper, 4 mine
        // that onPageSelected and the click handlers hard-code.
        fragments.add(homeFragment)
        fragments.add(rankFragment)
        fragments.add(playFragment)
        fragments.add(wallpaperFragment)
        fragments.add(mineFragment)

        pager?.let {
            // A separate registry, moved straight to RESUMED, is given to the adapter instead of
            // the activity's own lifecycle.
            val lifecycleRegistry = LifecycleRegistry(this)
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            val adapter =
                MyPagerAdapter(this.supportFragmentManager, fragments, lifecycleRegistry)
            it.setAdapter(adapter)
        }
        // A limit equal to the page count (5) keeps every page created, so switching tabs does not
        // rebuild fragments.
        pager?.setOffscreenPageLimit(fragments.size)
        pager?.setCurrentItem(0)
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each position sets every tab's icon and colour it cares about, so the result does
            // not depend on the previous page. For example, position 3 shows the disc, hides the
            // play bar, makes tabs 1, 2 and 5 white, gives tab 4 the w2 icon in blue and sets the
            // bar to #111111.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.ivTab1.setImageResource(R.mipmap.tabz)
                    binding.ivTab2.setImageResource(R.mipmap.tabf)
                    binding.ivTab4.setImageResource(R.mipmap.w)
                    binding.ivTab5.setImageResource(R.mipmap.mj)
                    binding.tvTab1.setTextColor(blue)
                    binding.tvTab2.setTextColor(gray)
                    binding.tvTab4.setTextColor(gray)
                    binding.tvTab5.setTextColor(gray)
                }
                if (position == 1) {
                    binding.ivTab1.setImageResource(R.mipmap.tab)
                    binding.ivTab2.setImageResource(R.mipmap.tabgzbx)
                    binding.ivTab4.setImageResource(R.mipmap.w)
                    binding.ivTab5.setImageResource(R.mipmap.mj)
                    binding.tvTab2.setTextColor(blue)
                    binding.tvTab1.setTextColor(gray)
                    binding.tvTab4.setTextColor(gray)
                    binding.tvTab5.setTextColor(gray)
                }

                if (position == 4) {
                    binding.ivTab1.setImageResource(R.mipmap.tab)
                    binding.ivTab2.setImageResource(R.mipmap.tabf)
                    binding.ivTab4.setImageResource(R.mipmap.w)
                    binding.ivTab5.setImageResource(R.mipmap.mount)
                    binding.tvTab5.setTextColor(blue)
                    binding.tvTab2.setTextColor(gray)
                    binding.tvTab1.setTextColor(gray)
                    binding.tvTab4.setTextColor(gray)
                }
                // Every time the play page is selected, an ad request for the playlist key is
                // made, not only the first time.
                if (position == 2) {
                    AdManager.requestInsertAd("insertmusiccenterplaylist", this@MainActivity)
                    binding.ivDisc.visibility = View.INVISIBLE
                    binding.playBar.visibility = View.VISIBLE
                } else {
                    binding.ivDisc.visibility = View.VISIBLE
                    binding.playBar.visibility = View.INVISIBLE
                }

                // The play and wallpaper pages use a dark tab bar
                if (position == 2 || position == 3) {
                    binding.tvTab5.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvTab2.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvTab1.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.ivTab1.setImageResource(R.mipmap.tab)
                    binding.ivTab2.setImageResource(R.mipmap.tabf)
                    if (position == 3) {
                        binding.ivTab4.setImageResource(R.mipmap.w2)
                        binding.tvTab4.setTextColor(blue)
                        binding.llTabBar.setBackgroundColor(Color.parseColor("#111111"))
                    } else {
                        binding.ivTab4.setImageResource(R.mipmap.w)
                        binding.tvTab4.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.llTabBar.setBackgroundColor(Color.parseColor("#FF1F1F1F"))
                    }
                    binding.ivTab5.setImageResource(R.mipmap.mj)
                } else {
                    // Positions 0, 1 and 4 restore the white bar that pages 2 and 3 darkened.
                    binding.llTabBar.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
        })

        val llHome = findViewById<FrameLayout>(R.id.tab_back_1)
        val llRank = findViewById<FrameLayout>(R.id.tab_back_2)
        // The centre play button is an ImageView rather than a FrameLayout like the other four
        // tabs.
        val llPlay = findViewById<ImageView>(R.id.iv_tab3)
        val llWP = findViewById<FrameLayout>(R.id.tab_back_4)
        val llMine = findViewById<FrameLayout>(R.id.tab_back_5)
        // Home sets its flag before showing the ad, so it makes one attempt per activity instance
        // whatever the outcome.
        llHome.setOnClickListener {
            pager?.setCurrentItem(0, false)
            if (tab0Shown.not()) {
                tab0Shown = true
                showInterstitial(0)
            }
            setStatusBarTransparent()
        }
        llRank.setOnClickListener {
            pager?.setCurrentItem(1, false)
            setStatusBarTransparent()
            if (tab1Shown.not()) {
                // The flag is set only when the ad callback runs; until then, each click on this
                // tab tries the ad again.
                AdManager.showInsertAdWithCallback("inserttab", this) {
                    setTab1Shown(true)
                }
            }
        }
        llPlay.setOnClickListener {
            pager?.setCurrentItem(2, false)
            setStatusBarTransparent()
            if (tab2Shown.not()) {
                AdManager.showInsertAdWithCallback("inserttab", this) {
                    setTab2Shown(true)
                }
            }
        }
        llWP.setOnClickListener {
            pager?.setCurrentItem(3, false)
            setStatusBarTransparent()
            if (tab3Shown.not()) {
                AdManager.showInsertAdWithCallback("inserttab", this) {
                    setTab3Shown(true)
                }
            }
        }
        llMine.setOnClickListener {
            pager?.setCurrentItem(4, false)
            setStatusBarTransparent()
            if (tab4Shown.not()) {
                AdManager.showInsertAdWithCallback("inserttab", this) {
                    setTab4Shown(true)
                }
            }

        }

        // Binding happens after the pager and tabs exist; startRotation then registers the player
        // listener that drives the disc.
        AdManager.bindActivity(this)
        PlayerManager.bindActivity(this)
        startRotation()
    }

    fun initAnalytics() {
        // Passes the Umeng app key, the channel "vivo", the phone device type and an empty push
        // secret.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    /**
     * Back sends the whole task to the background instead of finishing, so this activity and its
     * pages stay alive.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupPager, whose findViewById lookups depend on it.
        setContentView(binding.root)
        setupPager()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The status bar style is reapplied each time the activity becomes visible again, as it is
        // after every tab click.
        setStatusBarTransparent()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in startRotation before the listener that uses it is registered.
     */
    private lateinit var animator: ObjectAnimator
    fun startRotation() {
        // One full turn from 0° to 360° every 2000 ms, repeating forever at a constant speed. It
        // is only created here; the first onPlay starts it.
        animator = ObjectAnimator.ofFloat(binding.ivDisc, View.ROTATION, 0f, 360f)
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        PlayerManager.setPlayerListener(object : PlayerListener {
            // Pause, stop and complete all freeze the disc at its current angle rather than
            // resetting it to 0°.
            override fun onPause() {
                animator.pause()
            }

            override fun onDuration(
                totalTimeStr: String,
                i: Int
            ) {
            }

            override fun onPrepare() {

            }

            override fun onPlay(
                totalTimeStr: String,
                i: Int
            ) {

                // After a pause, resume continues from the frozen angle; otherwise start begins a
                // fresh turn from 0°.
                if (animator.isPaused) animator.resume() else animator.start()
            }

            override fun onStop() {
                animator.pause()
            }

            override fun onProgress(
                currentTimeStr: String,
                i: Int
            ) {

            }

            override fun onComplete() {
                animator.pause()
            }

        })
    }
}
