/*
 * Declares the Retrofit music search endpoint, whose page size defaults to "20", and a suspending
 * extension that runs it through NewNetworkClient's musicServer.
 */
package com.daldanix.ybkgm.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.await
import retrofit2.http.GET
import retrofit2.http.Query

interface MusicService {
    @GET("music/kugou_lingsheng.php")
    fun MusicSearchRequest(
        @Query("msg") msg: String,
        @Query("page") page: String,
        @Query("limit") limit: String = "20"
    ): Call<ResponseBody>
}


/**
 * await() suspends until the call completes and throws on a non-2xx response or a network failure.
 */
suspend fun NewNetworkClient.MusicRequest(msg: String, page: String): ResponseBody =
    this.musicServer.MusicSearchRequest(msg, page).await()
