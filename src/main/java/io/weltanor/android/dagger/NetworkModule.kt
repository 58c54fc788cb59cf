/*
 * Provides the app-wide HTTP stack as singletons: one disk cache shared by two OkHttp clients, a
 * logging interceptor switched by a debug flag, and a Gson instance. The main client checks the
 * network and sets headers before logging, while the second client only sets the User-Agent.
 */
package io.weltanor.android.dagger

import com.google.gson.Gson
import dagger.Provides
import java.io.File
import java.net.UnknownHostException
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@dagger.Module
class NetworkModule {

    @Provides
    @Singleton
    fun cache(@Named("cacheDir") cacheDir: File): Cache = Cache(File(cacheDir, "http"), 10L * 1024 * 1024)

    @Provides
    @Singleton
    fun loggingInterceptor(@Named("inDebug") inDebug: Boolean): Interceptor = HttpLoggingInterceptor().apply {
        // BODY logs headers and full bodies in debug builds; NONE logs nothing.
        level = if (inDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Every request carries the user agent and language; without a network it fails at once as an
     * unknown host, which the app reports as no internet connection.
     */
    @Provides
    @Singleton
    fun okHttpClient(loggingInterceptor: Interceptor, cache: Cache, hasNetwork: () -> Boolean,
                     @Named("userAgent") userAgent: String,
                     @Named("acceptLanguage") acceptLanguage: String): OkHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor { chain ->
                if (!hasNetwork()) throw UnknownHostException("No network")
                // OkHttp runs application interceptors in the order they are added, so the logging
                // interceptor sees these headers; header() replaces any earlier value of the same
                // name.
                chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", userAgent)
                        .header("Accept-Language", acceptLanguage)
                        .build())
            }
            .addInterceptor(loggingInterceptor)
            .build()

    /**
     * Shares the cache and logging with the main client but skips the network check and the
     * Accept-Language header.
     */
    @Provides
    @Singleton
    @Named("googleOkHttpClient")
    fun googleOkHttpClient(loggingInterceptor: Interceptor, cache: Cache,
                           @Named("userAgent") userAgent: String): OkHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build()) }
            .addInterceptor(loggingInterceptor)
            .build()

    /**
     * A single default Gson, built without custom adapters.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
