/*
 * Loads song lists from asset text files into an in-memory cache and runs the per-song actions:
 * setting a ringtone, downloading, sharing, and adding to or removing from a collection. Asset
 * lists are parsed off the main thread and cached in musicList by file name, so later requests for
 * the same name return at once. Actions that need the audio first check the public Music/music
 * folder through MusicLocalAlreadSave. If the file is missing they fetch it with
 * MusicDownloadAudioFile, then run the matching StepTwo method, which looks the path up on disk
 * again. musicSetOpen maps an action type to an optional reward ad and then to one of these flows.
 */
package com.daldanix.ybkgm.sqlit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lxj.xpopup.XPopup
import com.daldanix.ybkgm.ad.AdCallback
import com.daldanix.ybkgm.ad.AdManager
import com.daldanix.ybkgm.base.BaseActivity
import com.daldanix.ybkgm.util.ToastUtil
import com.daldanix.ybkgm.net.DownloadRetrofitClient
import com.daldanix.ybkgm.sqlit.bean.MusicCollectDelete
import com.daldanix.ybkgm.sqlit.bean.MusicCollectOrNotSqlite
import com.daldanix.ybkgm.sqlit.bean.MusicCollectSaveAddSqlite
import com.daldanix.ybkgm.sqlit.bean.MusicDataBean
import com.daldanix.ybkgm.ui.home.set.MusicSetTipFragment
import com.daldanix.ybkgm.ui.home.set.MusicSetTypeListener
import com.daldanix.ybkgm.ui.mine.list.DeleteConfirmListener
import com.daldanix.ybkgm.ui.mine.list.MusicDeleteTipFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

object MusicTool {

    //tab 分类
    val musicList = mutableMapOf<String, List<MusicDataBean>>()
    /**
     * These names are also asset file names, without the ".txt" suffix; initAllMusicList preloads
     * each of them, together with typeHomeTopList.
     */
    val typeHomeList = listOf("最热", "流行", "民谣", "情感", "说唱")
    val typeHomeTopList = listOf("热门", "闹钟", "专属", "每日")
    //排行榜顶部分类
    val typeRankTopList = listOf("热门榜单", "闹钟版", "个人专属", "每日铃声")

    /**
     * An empty name or a cached name delivers its result synchronously. Any other name reads
     * "<fileName>.txt" on the calling thread, parses it in the background, and calls complete on
     * the main thread.
     */
    fun MusicFileList(fileName: String, context: Context, complete: (List<MusicDataBean>) -> Unit) {
        if (fileName.isEmpty()) {
            complete(emptyList())
            return
        }
        // Only non-empty results are cached, so a file that parses to no songs is read and parsed
        // again on every call.
        if (musicList.containsKey(fileName)) {
            complete(musicList[fileName]!!)
            return
        }
        val musicArr = mutableListOf<MusicDataBean>()

        // Opening the asset throws on the calling thread if it does not exist; use closes the
        // reader and the wrapped stream once the text is read.
        val inputStream = context.assets.open("$fileName.txt")
        val contentString = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }

        // Parse in the background, then cache and deliver on the main thread
        GlobalScope.launch(Dispatchers.Default) {
            // The file's top level must be a JSON array, and each element is mapped onto
            // MusicDataBean with Gson.
            val jsonArray = JsonParser().parse(contentString).asJsonArray
            val gson = Gson()
            for (jsonObject in jsonArray) {
                val music = gson.fromJson(jsonObject, MusicDataBean::class.java)
                musicArr.add(music)
            }
            withContext(Dispatchers.Main) {
                // Two calls for the same uncached name both parse the file, and the one that
                // finishes later overwrites the cached list.
                if (musicArr.isNotEmpty()) {
                    musicList[fileName] = musicArr
                }
                complete(musicArr)
            }
        }
    }

    /**
     * Returns the absolute path of a downloaded copy, or "" when there is none; callers treat an
     * empty result as "not downloaded". The file name is the URL's last path segment, so
     * ".../x/song.mp3" maps to "<Music>/music/song.mp3", and two URLs ending in the same segment
     * share one file.
     */
    fun MusicLocalAlreadSave(fileUrl: String): String {
        val existingFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/music/"
        val songName = fileUrl.substringAfterLast('/', "")

        val existingFile = File(existingFilePath, songName)

        if (existingFile.exists()) {
            return existingFile.absolutePath
        }

        return ""
    }

    /**
     * Looks the song up with flag 1 and inserts it only when the lookup returns -1. The success
     * toast and tracking event fire once the record exists; the file transfer runs afterwards in
     * MusicDownLoadStepTwo. The context must be an Activity because of the casts.
     */
    fun MusicDownLoad(music: MusicDataBean, context: Context, completion: (Boolean) -> Unit) {
        ToastUtil.showLoading(context, "下载中...")
        MusicCollectOrNotSqlite(music, 1) { index ->
            if (index == -1) {
                MusicCollectSaveAddSqlite(music, 1) { success ->
                    ToastUtil.dismissLoading()
                    if (success) {
                        ToastUtil.showToast(context, "已下载")
                        AdManager.trackEvent("insertmusicdownsucess", context as Activity)
                        MusicDownLoadStepTwo(music, context, completion)
                    } else {
                        ToastUtil.showToast(context, "下载失败，请重试")
                    }
                }
            } else {
                ToastUtil.dismissLoading()
                ToastUtil.showToast(context, "已下载")
                MusicDownLoadStepTwo(music, context, completion)
                AdManager.trackEvent("insertmusicdownsucess", context as Activity)
            }
        }
    }

    fun MusicDownLoadStepTwo(music: MusicDataBean, context: Context, completion: (Boolean) -> Unit) {
        // Starts a background download only when no local copy exists, and ignores the download
        // result.
        if (MusicLocalAlreadSave(music.url).isEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                MusicDownloadAudioFile(music.url) {}
            }
        }
    }

    /**
     * type 1 opens the ring-type dialog, 2 downloads and 3 shares, each only after a rewarded ad
     * reports a reward. Type 4 toggles the collection entry and type 5 asks before deleting, with
     * no ad. Other values do nothing. Only types 4 and 5 call completion, and fromType is read
     * only by type 5. Types 1 to 3 require an Activity context.
     */
    fun musicSetOpen(type : Int, fromType : Int = 0, music: MusicDataBean, context: Context, completion: (Int) -> Unit) {
        if (type == 1) {
            AdManager.showRewardAd(0, context as Activity, object : AdCallback {
                override fun adRewardSucess(reward: Boolean) {
                    if (reward) {
                        // The chosen ring type is handed to BaseActivity.setMusic, so the context
                        // must be a BaseActivity here.
                        val dialog = MusicSetTipFragment(context, object : MusicSetTypeListener {
                            override fun sureSelectMusicSetType(type: Int) {
                                (context as BaseActivity<*>).setMusic(music, type)
                            }
                        })

                        val popup = XPopup.Builder(context)
                        popup.e(false)
                        popup.d(false)
                        popup.asCustom(dialog)
                        dialog.F()
                    }
                }

                override fun adShowClose() {

                }

                override fun adShowFail() {

                }

                override fun adShowSucess() {

                }

            })

        }
        if (type == 2) {
            AdManager.showRewardAd(1, context as Activity, object : AdCallback {
                override fun adRewardSucess(reward: Boolean) {
                    if (reward) {
                        MusicDownLoad(music, context) {

                        }
                    }
                }

                override fun adShowClose() {

                }

                override fun adShowFail() {

                }

                override fun adShowSucess() {

                }

            })

        }
        if (type == 3) {
            AdManager.showRewardAd(2, context as Activity, object : AdCallback {
                override fun adRewardSucess(reward: Boolean) {
                    if (reward) {
                        MusicShare(music, context)
                    }
                }

                override fun adShowClose() {

                }

                override fun adShowFail() {

                }

                override fun adShowSucess() {

                }

            })

        }
        if (type == 4) {
            // The lookup uses no flag argument. Index -1 means the song is not collected, so it is
            // added; any other index removes it with MusicCollectDelete(id, 0).
            MusicCollectOrNotSqlite(music) { index ->
                if (index == -1) {
                    MusicCollectSaveAddSqlite(music) { success ->
                        if (success) {
                            ToastUtil.showToast(context, "已收藏")
                            completion(1)
                        } else {
                            ToastUtil.showToast(context, "收藏失败")
                            // A failed add reports 0. A failed removal below shows a toast but
                            // does not call completion.
                            completion(0)
                        }
                    }
                } else {
                    MusicCollectDelete(music.id, 0) { deleteSuccess ->
                        if (deleteSuccess) {
                            ToastUtil.showToast(context, "已取消收藏")
                            completion(1)
                        } else {
                            ToastUtil.showToast(context, "取消收藏失败，请重试")
                        }
                    }
                }
            }
        }
        if (type == 5) {
            // Both the dialog and the delete receive fromType - 1; for example, fromType 2 passes
            // 1.
            val dialog = MusicDeleteTipFragment(context, fromType - 1, object : DeleteConfirmListener {
                override fun sureDelete() {
                    MusicCollectDelete(music.id, fromType - 1) { deleteSuccess ->
                        if (deleteSuccess) {
                            ToastUtil.showToast(context, "已删除")
                            completion(1)
                        } else {
                            ToastUtil.showToast(context, "删除失败，请重试")
                        }
                    }
                }

            })

            val popup = XPopup.Builder(context)
            popup.e(false)
            popup.d(false)
            popup.asCustom(dialog)
            dialog.F()
        }
    }

    /**
     * Reports false on an unsuccessful HTTP status or a transport failure. A successful response
     * with a body is written by MusicSaveAudioToFile, which reports the final result.
     */
    fun MusicDownloadAudioFile(fileUrl: String, completion: (Boolean) -> Unit) {
        val retrofitService = DownloadRetrofitClient.instance.downloadAudioFile(fileUrl)
        retrofitService.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        MusicSaveAudioToFile(body, fileUrl, completion)
                    } else {
                        // A successful response without a body reports true but writes no file.
                        completion(true)
                    }
                } else {
                    completion(false)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(false)
            }
        })
    }

    /**
     * Writes the body to the same Music/music/<last URL segment> path that MusicLocalAlreadSave
     * checks, replacing any existing file with that name.
     */
    fun MusicSaveAudioToFile(body: ResponseBody, fileUrl: String, completion: (Boolean) -> Unit) {
        val songName = fileUrl.substringAfterLast('/', "")
        val musicDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/music"
        val musicDir = File(musicDirPath)
        if (!musicDir.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, opening the
            // output stream throws an IOException and completion(false) is called.
            musicDir.mkdirs()
        }
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "music/$songName")

        try {
            body.byteStream().use { inputStream ->
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            completion(true)
        } catch (e: IOException) {
            completion(false)
        }
    }

    fun MusicShare(music: MusicDataBean, context: Context) {
        // The loading indicator is shown only when a download is needed, and it is dismissed
        // before the result is handled.
        if (MusicLocalAlreadSave(music.url).isNotEmpty()) {
            MusicShareStepTwo(music, context)
        } else {
            ToastUtil.showLoading(context, "音频处理中")
            MusicDownloadAudioFile(music.url) { success ->
                ToastUtil.dismissLoading()
                if (success) {
                    MusicShareStepTwo(music, context)
                } else {
                    ToastUtil.showToast(context, "音频处理失败，无法分享，请重试")
                }
            }
        }
    }

    fun MusicShareStepTwo(music: MusicDataBean, context: Context) {
        val filePath = MusicLocalAlreadSave(music.url)

        // The authority must match a FileProvider declared for this package whose paths cover the
        // Music/music folder; otherwise getUriForFile throws IllegalArgumentException.
        val audioUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            File(filePath)
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "audio/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri)

        // The chooser is titled with the song title, and the audio URI goes in EXTRA_STREAM with a
        // generic audio MIME type.
        context.startActivity(Intent.createChooser(shareIntent, music.title))
    }

    fun MusicSet(context: Context, music: MusicDataBean, type: Int) {
        // Follows the same download-then-continue pattern as MusicShare, with its own failure
        // toast.
        if (MusicLocalAlreadSave(music.url).isNotEmpty()) {
            MusicSetStepTwo(context, music, type)
        } else {
            ToastUtil.showLoading(context, "音频处理中")
            MusicDownloadAudioFile(music.url) { success ->
                ToastUtil.dismissLoading()
                if (success) {
                    MusicSetStepTwo(context, music, type)
                } else {
                    ToastUtil.showToast(context, "音频处理失败，无法设置铃声，请重试")
                }
            }
        }
    }

    fun MusicSetStepTwo(context: Context, music: MusicDataBean, type: Int) {
        val filePath = MusicLocalAlreadSave(music.url)
        // Alarm is the default: type 0 becomes ringtone, 1 becomes notification, and any other
        // value, for example 2, stays TYPE_ALARM.
        var ringType = RingtoneManager.TYPE_ALARM

        when (type) {
            0 -> {
                //来电
                ringType = RingtoneManager.TYPE_RINGTONE
            }
            1 -> {
                //短信
                ringType = RingtoneManager.TYPE_NOTIFICATION
            }
        }

        // Android Q and later pass the plain title. Older versions pass the title plus ".mp3", and
        // the path and type arguments go in a different order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RingManageUtil.setRingtoneAndroidQ(context, filePath, ringType, music.title)
        } else {
            RingManageUtil.setRingtone(context, ringType, filePath, music.title + ".mp3")
        }
    }

    /**
     * Starts nine loads with no-op callbacks to fill the cache ahead of use; typeRankTopList is
     * not preloaded. Each call reads its asset on the calling thread. All calls are issued before
     * any parse finishes, so none of them is served from the cache.
     */
    fun initAllMusicList(context: Context) {
        for (fileName in typeHomeList) {
            MusicFileList(fileName, context){

            }
        }
        for (fileName in typeHomeTopList) {
            MusicFileList(fileName, context){

            }
        }
    }
}
