/*
 * Builds one Retrofit instance when the object is first used and creates service implementations
 * from it. Requests pass through CommonInterceptor and then LoggingInterceptor, with 40-second
 * connect, write and read timeouts. Retrofit tries the scalars converter before Gson, so String
 * and primitive types come back as raw text.
 */
package com.daldanix.ybkgm.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object MusicServiceCardCreator {

    /**
     * 1000 * 40 = 40,000 ms (40 seconds), used for all three timeouts.
     */
    private const val time: Long = 1000 * 40

    private val httpClient = OkHttpClient.Builder().addInterceptor(CommonInterceptor()).addInterceptor(LoggingInterceptor())
        .connectTimeout(time, TimeUnit.MILLISECONDS)
        .writeTimeout(time, TimeUnit.MILLISECONDS)
        .readTimeout(time, TimeUnit.MILLISECONDS)

    // retrofit
    private val builder = Retrofit.Builder()
        .baseUrl(System.getProperty("music.base.url", "https://api.cenguigui.cn/api/"))
        .client(httpClient.build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())

    /**
     * Every create call reuses this instance and its single client.
     */
    private val retrofit = builder.build()

    /**
     * Returns a proxy whose methods issue the HTTP calls described by the interface's annotations.
     */
    fun <T> create(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }
}
