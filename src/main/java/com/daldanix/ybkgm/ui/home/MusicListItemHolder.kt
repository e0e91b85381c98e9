package com.daldanix.ybkgm.ui.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.R
import com.daldanix.ybkgm.sqlit.bean.MusicCollectOrNotSqlite
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean

/**
 * One ringtone row: title and singer, and the five options while the row is open.
 */
class MusicListItemHolder(itemView: View, val activity: Activity) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.item_title)
    private val singer: TextView = itemView.findViewById(R.id.item_singer)
    private val options: View = itemView.findViewById(R.id.item_options)

    fun bind(bean: MusicDataBean, position: Int) {
        title.text = bean.title
        singer.text = bean.singer
        options.visibility = if (bean.open) View.VISIBLE else View.GONE
        // Option 4 shows whether the row is collected.
        MusicCollectOrNotSqlite(bean) { index ->
            val collect = option4Button() as TextView
            collect.isSelected = index != -1
            collect.text = if (index != -1) "已收藏" else "收藏"
        }
    }

    fun moreButton(): View = itemView.findViewById(R.id.item_more)

    fun option1Button(): View = itemView.findViewById(R.id.item_option1)

    fun option2Button(): View = itemView.findViewById(R.id.item_option2)

    fun option3Button(): View = itemView.findViewById(R.id.item_option3)

    fun option4Button(): View = itemView.findViewById(R.id.item_option4)

    fun option5Button(): View = itemView.findViewById(R.id.item_option5)
}
