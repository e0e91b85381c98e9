/*
 * Finds the wallpaper_item ImageView once per holder and, on each bind, shows the given drawable
 * resource id in it.
 */
package com.daldanix.ybkgm.ui.wallpapers

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.R

class WallpaperListItemHolder(itemView: View, val activity: Activity)
    : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.wallpaper_item)

    fun bindImage(imageResId: Int, position: Int) {
        imageView.setImageResource(imageResId)
    }

}
