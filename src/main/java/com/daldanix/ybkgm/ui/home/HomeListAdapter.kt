/*
 * Binds a list of MusicDataBean to rows built by MusicListItemHolder and forwards row taps to
 * callbacks supplied by the owner. The secondary constructor sets the row, more and option
 * callbacks; with only the primary constructor they stay null and taps do nothing. saveType is
 * fixed for each adapter and decides which option button every row hides.
 */
package com.daldanix.ybkgm.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.R
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import kotlin.reflect.KFunction2
import kotlin.reflect.KFunction3

class HomeListAdapter(
    private var items: List<MusicDataBean>,
    val activity: Activity,
    private var saveType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemOnClick: KFunction2<Int, MusicDataBean, Unit>? = null
    private var moreOnClick: KFunction2<Int, MusicDataBean, Unit>? = null
    /**
     * Receives the option number 1 to 5 first, then the row position and the item.
     */
    private var setOnClick: KFunction3<Int, Int, MusicDataBean, Unit>? = null
    constructor(
        array: List<MusicDataBean>,
        activity: Activity,
        saveType: Int,
        itemOnCLick: KFunction2<Int, MusicDataBean, Unit>,
        moreOnCLick: KFunction2<Int, MusicDataBean, Unit>,
        setOnCLick: KFunction3<Int, Int, MusicDataBean, Unit>
    ):this(array,activity,saveType){
        this.items = array
        this.itemOnClick = itemOnCLick
        this.moreOnClick = moreOnCLick
        this.setOnClick = setOnCLick
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Defers to the default, so every row uses one view type and one holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MusicListItemHolder.
        val itemHolder = holder as MusicListItemHolder
        itemHolder.bind(items[position], position)
        // Listeners capture the position given at bind time and read the item from items when
        // tapped.
        itemHolder.itemView.setOnClickListener {
            itemOnClick?.invoke(position,items[position])
        }
        itemHolder.moreButton().setOnClickListener {
            moreOnClick?.invoke(position,items[position])
        }
        itemHolder.option1Button().setOnClickListener {
            setOnClick?.invoke(1,position,items[position])
        }
        itemHolder.option2Button().setOnClickListener {
            setOnClick?.invoke(2,position,items[position])
        }
        itemHolder.option3Button().setOnClickListener {
            setOnClick?.invoke(3,position,items[position])
        }
        itemHolder.option4Button().setOnClickListener {
            setOnClick?.invoke(4,position,items[position])
        }
        itemHolder.option5Button().setOnClickListener {
            setOnClick?.invoke(5,position,items[position])
        }
        // saveType 0 makes option 5 INVISIBLE, so its space stays; 1 and 2 remove option 4 or
        // option 2 with GONE, so the remaining buttons shift. Example: HomeListFragment passes 0,
        // so its rows show options 1 to 4.
        if (saveType == 0){
            itemHolder.option5Button().visibility = View.INVISIBLE
        }
        if (saveType == 1){
            itemHolder.option4Button().visibility = View.GONE
        }
        if (saveType == 2){
            itemHolder.option2Button().visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MusicListItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_music, null),
            activity
        )
    }
}
