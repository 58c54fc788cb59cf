/*
 * Tells Dagger which concrete class to inject for each interface without a provider body. Each
 * implementation must therefore be constructible by Dagger itself, for example through an @Inject
 * constructor.
 */
package android.weltanor.io.dagger

import android.weltanor.io.analytics.AnalyticsImpl
import android.weltanor.io.database.SettingsDatabaseImpl
import android.weltanor.io.user.CurrentUserDatabaseImpl
import dagger.Binds
import io.weltanor.android.analytics.Analytics
import io.weltanor.android.database.SettingsDatabase
import io.weltanor.android.user.CurrentUserDao

@dagger.Module
abstract class AndroidBindingModule {

    @Binds
    abstract fun analytics(analyticsImpl: AnalyticsImpl): Analytics

    /**
     * Backs CurrentUserDao's nested CurrentUserDatabase interface.
     */
    @Binds
    abstract fun currentUserDatabase(currentUserDatabaseImpl: CurrentUserDatabaseImpl): CurrentUserDao.CurrentUserDatabase

    @Binds
    abstract fun settingsDatabase(settingsDatabaseImpl: SettingsDatabaseImpl): SettingsDatabase

}
