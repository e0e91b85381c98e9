package com.daldanix.ybkgm.sqlit

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.MimeTypeMap
import com.daldanix.ybkgm.util.ToastUtil
import java.io.File

object RingManageUtil {

    fun isNeedRequestWriteSettings(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)
    }

    private fun ringValues(file: File, ringType: Int, title: String) = ContentValues().apply {
        put(MediaStore.MediaColumns.TITLE, title)
        put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "audio/mpeg")
        put(MediaStore.Audio.Media.IS_RINGTONE, ringType == RingtoneManager.TYPE_RINGTONE)
        put(MediaStore.Audio.Media.IS_NOTIFICATION, ringType == RingtoneManager.TYPE_NOTIFICATION)
        put(MediaStore.Audio.Media.IS_ALARM, ringType == RingtoneManager.TYPE_ALARM)
    }

    private fun setDefault(context: Context, ringType: Int, uri: Uri?) {
        if (uri == null) {
            ToastUtil.showToast(context, "设置失败，请重试")
            return
        }
        RingtoneManager.setActualDefaultRingtoneUri(context, ringType, uri)
        ToastUtil.showToast(context, "设置成功")
    }

    /**
     * Copies the file into MediaStore.Audio and sets the new entry as the default sound of ringType.
     */
    fun setRingtoneAndroidQ(context: Context, filePath: String, ringType: Int, title: String) {
        val file = File(filePath)
        val values = ringValues(file, ringType, title)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        val resolver = context.contentResolver
        val uri = try {
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
                resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
        } catch (e: Exception) {
            null
        }
        setDefault(context, ringType, uri)
    }

    /**
     * Before Android Q: registers the file by its path and sets it as the default sound of ringType.
     */
    fun setRingtone(context: Context, ringType: Int, filePath: String, displayName: String) {
        val values = ringValues(File(filePath), ringType, displayName)
        values.put(MediaStore.MediaColumns.DATA, filePath)
        val collection = MediaStore.Audio.Media.getContentUriForPath(filePath)!!
        context.contentResolver.delete(collection, MediaStore.MediaColumns.DATA + "=?", arrayOf(filePath))
        setDefault(context, ringType, context.contentResolver.insert(collection, values))
    }
}
