/*
 * Base for the app's screens. It builds the view binding, draws content under transparent system
 * bars, sizes layouts against a 390dp-wide design, and offers helpers for the title, back button,
 * keyboard and status bar. setMusic stores a track and passes it to MusicTool.MusicSet, or first
 * shows a tip that can open the write-settings page. onResume then re-checks access.
 */
package com.daldanix.ybkgm.base

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.daldanix.ybkgm.R
import com.daldanix.ybkgm.util.ToastUtil
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.sqlit.RingManageUtil
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import com.daldanix.ybkgm.ui.home.set.MusicSetAuthTipFragment
import com.daldanix.ybkgm.ui.home.set.WriteSettingsListener
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), CustomAdapt {

    /**
     * Created at the start of onCreate, before super.onCreate; reading it sooner throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : T
    /**
     * Track and list position waiting to be applied; they are kept through the trip to the
     * settings page.
     */
    private var musicData : MusicDataBean? = null
    private var musicPosition : Int = 0
    /**
     * Non-null only while a permission tip is pending; checkWriteSettings takes it as the sign to
     * check access again.
     */
    private var authTipFragment : MusicSetAuthTipFragment? = null

    protected abstract fun createBinding() : T

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = createBinding()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Stable, hide-navigation layout flags together with the transparent colors below let
        // content draw behind both system bars.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.TRANSPARENT //设置navigation bar颜色透明
        window.statusBarColor = Color.TRANSPARENT

    }

    fun bindBackClick(){
        // The layout must contain left_back_ll, or this call throws NullPointerException.
        findViewById<LinearLayout>(R.id.left_back_ll).setOnClickListener { finish() }
    }

    fun setMusic(music: MusicDataBean, position: Int){
        musicData = music
        musicPosition = position
        //判断是否有写入权限
        if (RingManageUtil.isNeedRequestWriteSettings(this)){
            // onCancel leaves authTipFragment set, so the next onResume still closes the popup and
            // repeats the check.
            authTipFragment = MusicSetAuthTipFragment(this, object : WriteSettingsListener{
                override fun onCancel() {
                 //取消
                }

                override fun onConfirm() {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse("package:$packageName")
                    // The outcome is checked by onResume when the user comes back from the
                    // settings page.
                    startActivityForResult(intent, 110)
                }
            })
            XPopup
                .Builder(this)
                .e(false)
                .d(false)
                .asCustom(authTipFragment)
            authTipFragment!!.F()

        }else{
            playMusic()
        }
    }

    fun checkWriteSettings(){
        // Returns at once unless setMusic opened a permission tip, so an ordinary resume does
        // nothing.
        authTipFragment?: return
        authTipFragment?.dismiss()
        authTipFragment = null
        //再次判断权限，
        if (RingManageUtil.isNeedRequestWriteSettings(this)){
            ToastUtil.showToast(this@BaseActivity, "未同意权限，无法设置铃声")
            return
        }
        playMusic()
    }

    /**
     * 获取最接近这个尺寸的宽,保证适配的是宽
     * @return
     */
    override fun getSizeInDp(): Float {
        // Design width in dp; because isBaseOnWidth is true, layouts scale so that 390dp fills the
        // screen width.
        return 390f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * 主要用于在点击空白区域隐藏键盘
     */
    fun showTouchFreeKeyBoardDismiss(view : View){
        view.setOnTouchListener { _, i ->
            if (i.action == MotionEvent.ACTION_DOWN)
            {
                //隐藏键盘
                hideKeyboard()
            }

            // Returning false lets the touch still reach the view's own handling.
            false
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(){
        val mIMM = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val target = currentFocus
        target?.let {
            mIMM.hideSoftInputFromWindow(it.windowToken, 0)
            target.clearFocus()
        }
    }

    /**
     * 白色状态栏
     */
    fun setStatusBarWhite(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor("#FFFFFF")
            //状态栏文字、图标为深色
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 沉浸式透明状态栏
     */
    fun setStatusBarTransparent(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor("#00000000")
        }
    }

    override fun onResume() {
        super.onResume()
        checkWriteSettings()
    }

    /**
     * 设置音乐铃声
     */
    fun playMusic(){
        musicData ?: return
        MusicTool.MusicSet(this, musicData!!, musicPosition)
    }

    fun setTitle(title : String){
        findViewById<TextView>(R.id.title_main_tv)?.let { it.text = title }
    }
}
