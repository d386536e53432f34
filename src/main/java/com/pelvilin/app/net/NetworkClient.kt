/*
 * Hands out Retrofit instances sharing one OkHttp client, each built once per distinct base URL.
 * Every request passes the token interceptor first, then RequestInterceptor. The token is read
 * from KeyValueCache at send time, so a newly saved token applies to the next call.
 */
package com.pelvilin.app.net

import com.pelvilin.app.net.interceptor.RequestInterceptor
import com.pelvilin.app.net.util.KeyValueCache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One Retrofit per base URL over one OkHttp client, which sends the saved login token as the
 * "token" header and turns form bodies into JSON (RequestInterceptor).
 */
class NetworkClient private constructor() {
    private val retrofits = HashMap<String, Retrofit>()

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val token = KeyValueCache.getToken()
            // A null or empty token sends the request unchanged. Otherwise header() replaces any
            // existing token header.
            val request = if (token.isNullOrEmpty()) chain.request()
            else chain.request().newBuilder().header("token", token).build()
            chain.proceed(request)
        }
        .addInterceptor(RequestInterceptor())
        .build()

    @Synchronized
    fun getRetrofit(baseUrl: String): Retrofit? {
        // Synchronized so concurrent callers share one instance per URL. If the builder throws, as
        // Retrofit does for a malformed URL, nothing is cached.
        return retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    companion object {
        private val client by lazy { NetworkClient() }

        @JvmStatic
        fun getInstance(): NetworkClient = client
    }
}
