/*
 * Builds and caches the Retrofit services for the app, ad and IP hosts, and turns enveloped
 * replies into a [Result]. All three getters share one lazily built OkHttp client, whose
 * interceptor reads the login token on every request, so logging in or out needs no new client.
 * Each service is made once per name and base URL and kept in a shared map under a lock. Callers
 * pass their service calls to execute.
 */
package com.jallenia.base.data.net

import com.jallenia.base.R
import com.jallenia.base.util.Utils
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** code of a [BaseResponse] the server accepted */
const val SUCCESS_CODE = 200

private val client by lazy {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        // the server keeps each user's state under the token of the login info
        .addInterceptor { chain ->
            val token: String? = com.jallenia.base.manager.LoginManager.token
            val request = chain.request()
            // An empty token sends the request unchanged, so calls made before login carry no
            // token header.
            chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("token", token).build())
        }
        .build()
}

private val services = HashMap<String, Any>()

/**
 * The base URL named [key]: the system property of that name (tests) or else the settings
 * string resource of the same name (res/values/settings.xml).
 */
private fun baseUrl(key: String, resId: Int): String =
    System.getProperty(key) ?: Utils.getApp().getString(resId)

@Synchronized
private fun <S> service(key: String, resId: Int, type: Class<S>): S {
    val url = baseUrl(key, resId)
    @Suppress("UNCHECKED_CAST")
    return services.getOrPut("$key $url") {
        Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(type) as Any
    } as S
}

fun getApi(): ApiService = service("api_base_url", R.string.api_base_url, ApiService::class.java)

fun getAdApi(): AdApiService = service("ad_base_url", R.string.ad_base_url, AdApiService::class.java)

fun getIpApi(): IpApiService = service("ip_base_url", R.string.ip_base_url, IpApiService::class.java)

/**
 * Runs one API call: [Result.Success] with its data when the server answers [SUCCESS_CODE],
 * [Result.Failure] with the server's code and message otherwise, [Result.Error] when the request
 * itself fails (no connection, HTTP error, unreadable reply).
 */
suspend fun <T> execute(block: suspend () -> BaseResponse<T>): Result<T> = try {
    val response = block()
    if (response.code == SUCCESS_CODE) Result.Success(response.data)
    else Result.Failure(response.code, response.msg)
} catch (e: CancellationException) {
    // Rethrown so that coroutine cancellation still stops the caller instead of being reported as
    // Result.Error.
    throw e
} catch (e: Exception) {
    Result.Error(e)
}
