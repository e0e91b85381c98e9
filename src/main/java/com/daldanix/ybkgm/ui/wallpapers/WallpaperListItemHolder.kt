package com.daldanix.ybkgm.ui.wallpapers

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.daldanix.ybkgm.R

class WallpaperListItemHolder(itemView: View, val activity: Activity)
    : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once per holder. The layout must contain this id, or construction fails with a
     * NullPointerException.
     */
    private val imageView: ImageView = itemView.findViewById(R.id.wallpaper_item)

    fun bindImage(imageResId: Int, position: Int) {
        // Rounded-corner options are built but not applied to the image
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))

        // position is not used; the resource is set synchronously.
        imageView.setImageResource(imageResId)
    }

}
