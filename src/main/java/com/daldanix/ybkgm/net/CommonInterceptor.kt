/*
 * Rewrites each outgoing request with fixed Accept and User-Agent headers, replacing earlier
 * values of those names, then passes it down the chain.
 */
package com.daldanix.ybkgm.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request shares.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", "ybkgm-android")
            .build()
        return chain.proceed(request)
    }
}
