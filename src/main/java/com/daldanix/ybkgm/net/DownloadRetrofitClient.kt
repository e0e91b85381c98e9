package com.daldanix.ybkgm.net

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Streams audio files by absolute URL; the base URL is only a placeholder. Callbacks run on the main thread.
 */
object DownloadRetrofitClient {

    interface DownloadService {
        @Streaming
        @GET
        fun downloadAudioFile(@Url url: String): Call<ResponseBody>
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    val instance: DownloadService = Retrofit.Builder()
        .baseUrl(System.getProperty("music.base.url", "https://api.cenguigui.cn/api/"))
        .client(OkHttpClient())
        .callbackExecutor { mainHandler.post(it) }
        .build()
        .create(DownloadService::class.java)
}
