package com.daldanix.ybkgm.ui.wallpapers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.R
import kotlin.reflect.KFunction

/**
 * Built through the primary constructor alone, the listener stays null and taps do nothing.
 */
class WallpaperListAdapter(
    list: List<Int>,
    val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var wallpaperIds: List<Int> = list
    /**
     * Untyped reference; its parameters are checked only when the cast runs on click.
     */
    private var itemClickListener: KFunction<Unit>? = null

    constructor(array: List<Int>, activity: Activity, itemOnCLick: KFunction<Unit>) : this(array, activity) {
        wallpaperIds = array
        itemClickListener = itemOnCLick
    }

    override fun getItemCount(): Int = wallpaperIds.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so layout_ attributes on the item root are not applied.
        val view = inflater.inflate(R.layout.item_wallpaper_layout,null)
        return WallpaperListItemHolder(view, activity = activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val intValue = wallpaperIds[position]
        (holder as WallpaperListItemHolder).bindImage(intValue,position)
        // Captures the position at bind time; each rebind replaces the listener.
        holder.itemView.setOnClickListener { view -> onItemClick(position, view) }

    }

    @Suppress("UNCHECKED_CAST")
    private fun onItemClick(position: Int, view: View) {
        val listener = itemClickListener
        if (listener != null) {
            (listener as Function2<Int, Int, Unit>).invoke(position, wallpaperIds[position])
        }
    }

}
