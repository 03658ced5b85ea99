/*
 * Rebuilds each outgoing OkHttp request and, when Preferences returns a token, adds it as a
 * "token" header before passing the request on.
 */
package com.jalrario.safetrack.data.base

import com.jalrario.safetrack.common.Preferences
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestInterceptor(
    private val preferences: Preferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // Rebuilds the URL unchanged, so the request keeps its original address.
        val requestUrl: HttpUrl = originalRequest.url.newBuilder().build()
        val requestBuilder: Request.Builder =
            originalRequest.newBuilder().url(requestUrl)

        //Filling the request
        val genericToken: String? = preferences.getToken()
        if (genericToken != null) {
            requestBuilder.addHeader("token", genericToken)
        }

        return chain.proceed(requestBuilder.build())
    }
}
