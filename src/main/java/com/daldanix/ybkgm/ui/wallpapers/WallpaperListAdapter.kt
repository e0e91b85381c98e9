/*
 * Binds a list of drawable resource ids to a RecyclerView, one WallpaperListItemHolder per cell,
 * and forwards taps to an optional callback with the position and the id at that position. Only
 * the secondary constructor sets the callback, so an adapter built with the primary one ignores
 * taps.
 */
package com.daldanix.ybkgm.ui.wallpapers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.R
import kotlin.reflect.KFunction2

class WallpaperListAdapter(
    list: List<Int>,
    val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var wallpaperIds: List<Int> = list
    /**
     * Receives the position and the wallpaper's resource id.
     */
    private var itemClickListener: KFunction2<Int, Int, Unit>? = null

    constructor(array: List<Int>, activity: Activity, itemOnCLick: KFunction2<Int, Int, Unit>) : this(array, activity) {
        wallpaperIds = array
        itemClickListener = itemOnCLick
    }

    override fun getItemCount(): Int = wallpaperIds.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_wallpaper_layout,null)
        return WallpaperListItemHolder(view, activity = activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WallpaperListItemHolder).bindImage(wallpaperIds[position],position)
        // The listener is set again on every bind, so a recycled view always reports the position
        // it was last bound to.
        holder.itemView.setOnClickListener { view -> onItemClick(position, view) }

    }

    private fun onItemClick(position: Int, view: View) {
        // The id is read from the list at tap time, and nothing happens while no callback is set.
        itemClickListener?.invoke(position, wallpaperIds[position])
    }

}
