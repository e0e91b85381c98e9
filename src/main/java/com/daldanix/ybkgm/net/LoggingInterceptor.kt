/*
 * Logs each call before and after it runs, with the status code and the elapsed time in
 * milliseconds.
 */
package com.daldanix.ybkgm.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * One log line per request and one per response.
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("Http", "--> ${request.method} ${request.url}")
        // Timing spans proceed, so it covers later interceptors and the network.
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        Log.d("Http", "<-- ${response.code} ${request.method} ${request.url} ${System.currentTimeMillis() - start}ms")
        return response
    }
}
