package com.daldanix.ybkgm.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daldanix.ybkgm.R
import com.daldanix.ybkgm.ui.mine.list.MineHistoryActivity

/**
 * Two entries: collected songs (selectIndex 0) and downloaded songs (selectIndex 1).
 */
class MineFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mine, container, false)
        listOf(R.id.mine_collect, R.id.mine_download).forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener {
                startActivity(Intent(requireContext(), MineHistoryActivity::class.java).putExtra("selectIndex", index))
            }
        }
        return view
    }
}
