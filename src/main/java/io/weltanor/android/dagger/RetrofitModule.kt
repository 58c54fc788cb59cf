/*
 * Builds one shared Retrofit instance from the injected Server, OkHttpClient and Gson, then
 * creates each web service interface from it; as singletons, every injection reuses the same
 * objects.
 */
package io.weltanor.android.dagger

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.weltanor.android.retrofit.LoginService
import io.weltanor.android.retrofit.PatientService
import io.weltanor.android.retrofit.UserService

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger module that contains web service objects.
 */
@Module class RetrofitModule {

    /**
     * Gson converts JSON bodies and the RxJava2 adapter lets service methods return reactive
     * types; the base URL comes from the bound Server, so that binding decides which host is
     * called.
     */
    @Provides
    @Singleton
    fun retrofit(
            server: Server,
            client: OkHttpClient,
            gson: Gson
    ): Retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @Provides
    @Singleton
    fun loginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)

    @Provides
    @Singleton
    fun userService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    @Singleton
    fun patientService(retrofit: Retrofit): PatientService = retrofit.create(PatientService::class.java)
}
