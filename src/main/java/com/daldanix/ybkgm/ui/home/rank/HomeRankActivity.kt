package com.daldanix.ybkgm.ui.home.rank

import android.os.Bundle
import com.daldanix.ybkgm.base.BaseActivity
import com.daldanix.ybkgm.databinding.ActivityHomerankBinding
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.ui.home.HomeListFragment

/**
 * One rank list, chosen by the "selectIndex" extra (0 to 3).
 */
class HomeRankActivity : BaseActivity<ActivityHomerankBinding>() {

    override fun createBinding(): ActivityHomerankBinding {
        return ActivityHomerankBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectIndex = intent.getIntExtra("selectIndex", 0)
        bindBackClick()
        setTitle(MusicTool.typeRankTopList[selectIndex])
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.rankContainer.id, HomeListFragment(MusicTool.typeHomeTopList[selectIndex]))
                .commit()
        }
    }
}
