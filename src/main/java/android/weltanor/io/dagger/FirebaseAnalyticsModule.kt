/*
 * Supplies one FirebaseAnalytics per component, fetched with the application-qualified Context.
 * AnalyticsImpl receives this instance.
 */
package android.weltanor.io.dagger

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Provides
import io.weltanor.android.dagger.ForApplication
import javax.inject.Singleton

@dagger.Module
class FirebaseAnalyticsModule {

    @Provides
    @Singleton
    fun firebaseAnalytics(@ForApplication context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
