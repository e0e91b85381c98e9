/*
 * Shows one wallpaper, chosen by the resource id in the "image" extra, and offers two actions,
 * each gated by a rewarded ad: setButton applies it as the system wallpaper and downloadButton
 * saves it to the shared image collection. showRewardAd passes a type to AdManager, 3 to set or 4
 * to save, and after a successful reward calls the matching permission check. When a permission is
 * missing, a request is raised and onRequestPermissionsResult finishes the action by its request
 * code. An interstitial is requested on open and after each save.
 */
package com.daldanix.ybkgm.ui.wallpapers

import android.Manifest
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.daldanix.ybkgm.ad.AdCallback
import com.daldanix.ybkgm.ad.AdManager
import com.daldanix.ybkgm.base.BaseActivity
import com.daldanix.ybkgm.base.CamerTipPop
import com.daldanix.ybkgm.databinding.ActivityWallpapersetBinding
import com.daldanix.ybkgm.util.ToastUtil

class WallpaperSetActivity : BaseActivity<ActivityWallpapersetBinding>() {

    private var imageResId = 0

    override fun createBinding(): ActivityWallpapersetBinding {
        return ActivityWallpapersetBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindBackClick()
        // A missing extra leaves the id at 0, and applyWallpaper later receives the same stored
        // id.
        imageResId = intent.getIntExtra("image", 0)
        binding.wallpaperImage.setImageResource(imageResId)
        binding.downloadButton.setOnClickListener(::onDownloadClick)
        binding.setButton.setOnClickListener { showRewardAd(3) }
        AdManager.showInsertAd("insertwallpaperdetail",this)
    }

    private fun onDownloadClick(view: View) {
        showRewardAd(4)
    }

    /**
     * The type goes to AdManager and is read again in the reward callback. Only 3 and 4 lead to an
     * action, and only when the reward reports success.
     */
    fun showRewardAd(type: Int) {
        AdManager.showRewardAd(type,this,object : AdCallback{
            // The show, fail and close callbacks are empty, so an ad that fails or is closed
            // without a reward starts neither action.
            override fun adShowSucess() {

            }

            override fun adShowFail() {

            }

            override fun adShowClose() {

            }

            override fun adRewardSucess(isSucess: Boolean) {
                if (isSucess) {
                    if (type == 4) {
                        saveImageWithPermission()
                    }
                    if (type == 3) {
                        setWallpaperWithPermission()
                    }
                }
            }

        })
    }

    fun saveImageWithPermission() {
        // Request code 1010 is matched in onRequestPermissionsResult, which also dismisses the
        // popup kept in tipPopup.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // 如果未授予权限，则请求权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1010
            )
            // The popup is kept in tipPopup so that the storage branch of
            // onRequestPermissionsResult can dismiss it once the user answers.
            val pop = CamerTipPop(this,0)
            XPopup.Builder(this)
                .e(false)
                .d(false)
                .f(false)
                .i(-100)
                .h(false)
                .asCustom(pop)
            pop.F()
            tipPopup = pop
        } else {
            // 如果已经授予权限，则直接调用保存操作
            saveImageToGallery()
        }
    }

    /**
     * Assigned only on the path that requests storage permission. Nothing clears it after
     * dismissal, and the result handler uses a null-safe call.
     */
    private var tipPopup:CamerTipPop? = null

    /**
     * Request code 103 is the one onRequestPermissionsResult matches to finish setting the
     * wallpaper.
     */
    fun setWallpaperWithPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // 如果未授予权限，则请求权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.SET_WALLPAPER),
                103
            )
        } else {
            // 如果已经授予权限，则直接设置壁纸
            applyWallpaper(imageResId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions:
        Array<out String>, grantResults: IntArray
    ) {
        // An empty grantResults array, as from a cancelled request, takes the same branch as a
        // denial and shows the toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 权限请求结果处理
        if (requestCode == 103) {
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                applyWallpaper(imageResId)
            } else {
                ToastUtil.showToast(this, "\u6CA1\u6709\u8BBE\u7F6E\u6743\u9650")
            }
        }
        if (requestCode == 1010) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImageToGallery()
            } else ToastUtil.showToast(this, "\u6CA1\u6709\u7167\u7247\u4FDD\u5B58\u6743\u9650")
            // The tip popup is dismissed whether storage permission was granted or denied.
            tipPopup?.dismiss()
        }
    }

    // 保存图片到相册
    fun saveImageToGallery() {
        // The bitmap is taken from what the ImageView currently shows, not decoded again from
        // imageResId. The cast requires that drawable to be a BitmapDrawable.
        val drawable = binding.wallpaperImage.drawable
        val bitmap = (drawable as BitmapDrawable).bitmap

        // Every save uses the same display name, description and JPEG type. The image is
        // compressed at quality 100.
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "image_name")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DESCRIPTION, "Image Description")
        }

        // insert creates the media row and returns its uri. When it returns null, or no stream can
        // be opened, no image bytes are written.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            val outputStream = contentResolver.openOutputStream(it)
            // use closes the stream after compress, whether or not compress succeeds.
            outputStream?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
        }
        ToastUtil.showToast(this, "\u5DF2\u4FDD\u5B58\u5230\u76F8\u518C")
        AdManager.showInsertAdNow("insertwallpaperdown",this)
    }


    fun applyWallpaper(imageResId: Int) {
        // The resource is decoded again from imageResId and the bitmap is handed to
        // WallpaperManager, which applies it as the system wallpaper.
        WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeResource(resources, imageResId))
        ToastUtil.showToast(this, "\u58C1\u7EB8\u8BBE\u7F6E\u6210\u529F")
    }



}
