/*
 * Lazily builds the application-wide Dagger graph with the application object bound into it, and
 * starts Crashlytics and Firebase when the process starts. Component gathers the scheduler and DAO
 * accessors from its parent interfaces and adds the server, contexts, Gson, OkHttp, analytics and
 * settings storage, drawn from its listed modules. The nested Module supplies the
 * application-level values: contexts, the Accept-Language string, the user agent, the server
 * choice and the cache directory. The graph exists only after the first call to component();
 * onCreate does not touch it.
 */
package android.weltanor.io

import android.weltanor.io.dagger.AndroidBindingModule
import android.weltanor.io.dagger.AndroidImplModule
import android.weltanor.io.dagger.DaoComponent
import android.weltanor.io.dagger.FirebaseAnalyticsModule
import android.weltanor.io.dagger.SchedulersComponent
import android.weltanor.io.dagger.SchedulersModule
import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.multidex.MultiDexApplication
import com.crashlytics.android.Crashlytics
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import dagger.BindsInstance
import dagger.Provides
import io.weltanor.android.analytics.Analytics
import io.weltanor.android.dagger.ForApplication
import io.weltanor.android.dagger.NetworkModule
import io.weltanor.android.dagger.ProductionServer
import io.weltanor.android.dagger.RetrofitModule
import io.weltanor.android.dagger.Server
import io.weltanor.android.dagger.StagingServer
import io.weltanor.android.database.SettingsDatabase
import io.fabric.sdk.android.Fabric
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

class MainApplication : MultiDexApplication() {

    private val component by lazy {
        DaggerMainApplication_Component.builder()
            .application(this)
            .build()
    }

    fun component(): Component = component

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
        FirebaseApp.initializeApp(this)

    }

    private fun initializeStrictMode() {
    }

    @Singleton
    @dagger.Component(modules = [
        Component.Module::class,
        SchedulersModule::class,
        NetworkModule::class,
        RetrofitModule::class,
        AndroidBindingModule::class,
        AndroidImplModule::class,
        FirebaseAnalyticsModule::class
    ])
    /**
     * The accessors inherited from SchedulersComponent and DaoComponent resolve from this same
     * graph and scope.
     */
    interface Component : SchedulersComponent,
        DaoComponent {

        fun server(): Server

        @ForApplication
        fun context(): Context

        fun gson(): Gson

        fun okHttpClient(): OkHttpClient

        fun analytics(): Analytics

        fun settingsDatabase():SettingsDatabase

        @dagger.Component.Builder
        interface Builder {
            /**
             * Binding the application instance here is what lets the Module's context providers
             * take MainApplication as a parameter.
             */
            @BindsInstance
            fun application(application: MainApplication): Builder

            fun build(): Component
        }

        @dagger.Module
        class Module {

            @Provides
            @ForApplication
            internal fun context(application: MainApplication): Context = application

            @Provides
            internal fun contextForFilesHelper(application: MainApplication): Context = application

            @Provides
            @Named("acceptLanguage")
            internal fun acceptLanguage(@ForApplication context: Context): String {
                val resources = context.resources
                // Takes the first configured locale; with an empty country this yields just the
                // language, like "en".
                val locale: Locale = ConfigurationCompat.getLocales(resources.configuration)[0]
                // A French-Canadian locale, with language "fr" and country "CA", yields "fr-CA".
                return if (locale.country.isEmpty()) locale.language else locale.language + "-" + locale.country
            }

            @Provides
            @Named("userAgent")
            internal fun userAgent(): String {
                return "android/0.0.1"
            }

            @Provides
            internal fun provideServer(): Server = if (BuildConfig.RELEASE_API) ProductionServer() else StagingServer()

            @Provides
            @Named("inDebug")
            internal fun inDebug(): Boolean = false

            @Provides
            @Singleton
            @Named("cacheDir")
            internal fun httpCacheDir(@ForApplication context: Context) = context.applicationContext.cacheDir
        }
    }

}
