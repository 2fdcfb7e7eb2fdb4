/*
 * Creates Retrofit ApiService instances that share one OkHttpClient per HttpServiceBase object.
 * The client is built lazily on the first createService call, with the header interceptor,
 * 30-second connect, read and write timeouts, and an in-memory cookie jar.
 */
package app.net.base

import app.json.MoshiHelper
import app.net.ApiService
import app.net.HeaderInterceptor
import app.net.InMemoryCookieJar
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

 abstract class HttpServiceBase {

    private val httpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).cookieJar(InMemoryCookieJar())
        .build()
    }

    /**
     * Each call builds a new Retrofit with Moshi conversion; Retrofit rejects a baseUrl whose path
     * does not end in a slash.
     */
    fun createService(baseUrl: String): ApiService {
        return Retrofit.Builder().client(httpClient)
          .addConverterFactory(MoshiConverterFactory.create(MoshiHelper.moshi))
        .baseUrl(baseUrl).build()
          .create(ApiService::class.java)
    }
}
