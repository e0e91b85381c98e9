/*
 * Shows a one-column list of music entries loaded from a local database query whose flag is
 * selectIndex; the same index picks the title (favorites or downloads) and the interstitial ad
 * key. Tapping a row or its "more" control toggles an expanded state, and openedBean keeps at most
 * one row open. Row actions go through MusicTool with selectIndex+1 as the list kind, and
 * successful results remove or redraw rows.
 */
package com.daldanix.ybkgm.ui.mine.list

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.daldanix.ybkgm.ad.AdManager
import com.daldanix.ybkgm.base.BaseActivity
import com.daldanix.ybkgm.databinding.ActivityMinehistoryBinding
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.sqlit.bean.MusicCollectLookListSqlite
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import com.daldanix.ybkgm.ui.home.HomeListAdapter
import com.daldanix.ybkgm.ui.play.PlayerManager

class MineHistoryActivity : BaseActivity<ActivityMinehistoryBinding>() {
	
	var musicList: MutableList<MusicDataBean> = ArrayList()
	/**
	 * Read from the "selectIndex" extra, defaulting to 0.
	 */
	var selectIndex = 0
	private var openedBean: MusicDataBean? = null
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		selectIndex = intent.getIntExtra("selectIndex", 0)
		bindBackClick()
		setTitle(if(selectIndex==0)"我的收藏" else "我的下载")
		loadList()
		AdManager.showInsertAd(if (selectIndex == 0) "insertcollectlist" else "insertdownlist",this)
	}
	
	override fun createBinding(): ActivityMinehistoryBinding {
		// with viewBinding
		return ActivityMinehistoryBinding.inflate(layoutInflater)
	}
	
	/**
	 * A tap only expands a collapsed row; tapping an open row leaves it open.
	 */
	private fun listItemClick(position: Int, item: MusicDataBean) {
		if(!item.open){
			listItemMoreClick(position, item)
		}
	}
	
	/**
	 * Opening a row first closes the previously opened one, so only one stays expanded. Two rows
	 * may change, so the whole list is redrawn.
	 */
	private fun listItemMoreClick(position: Int, item: MusicDataBean) {
		if(item.open){
			item.open=false
			openedBean?.open=false
		}else{
			openedBean?.open=false
			openedBean=item
			item.open=true
		}
		binding.recyclerView.adapter?.notifyDataSetChanged()
	}
	
	fun loadList(){
		MusicCollectLookListSqlite(flag = selectIndex){
			binding.recyclerView.adapter=HomeListAdapter(
				musicList.apply { addAll(it) },this@MineHistoryActivity,selectIndex+1,::listItemClick,::listItemMoreClick,::listItemSetClick)
			binding.recyclerView.layoutManager=GridLayoutManager(this@MineHistoryActivity,1)
		}
	}
	
	private fun listItemSetClick(cate:Int, index: Int, info: MusicDataBean){
		MusicTool.musicSetOpen(cate,selectIndex+1,info,this){
			// Only result 1 counts as success: category 5 drops the row at index, and any other
			// category just redraws it.
			if(it==1){
				if(cate==5){
					musicList.removeAt(index)
					binding.recyclerView.adapter?.notifyDataSetChanged()
					// The player's own list is refreshed only when the removed entry is the music
					// now playing.
					if(info==PlayerManager.getPlayingMusic())
					PlayerManager.getListView()?.adapter?.notifyDataSetChanged()
				}else{
					binding.recyclerView.adapter?.notifyItemChanged(index)
				}
			}
		}
	}
}
