/*
 * Keeps the current user's data as separate keys in a private SharedPreferences file and rebuilds
 * it on read. When put gets None, it writes the sentinels -1 and the empty string for every field,
 * which clears the user. The get method returns None whenever any required field still holds its
 * sentinel. The profile part is stored as a JSON string through Gson.
 */
package android.weltanor.io.user

import android.content.Context
import com.google.gson.Gson
import io.weltanor.android.dagger.ForApplication
import io.weltanor.android.user.CurrentUserDao
import io.weltanor.android.user.UserData
import io.weltanor.android.user.UserProfileData
import javax.inject.Inject
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

class CurrentUserDatabaseImpl @Inject constructor(
        @ForApplication context: Context,
        private val gson: Gson
) : CurrentUserDao.CurrentUserDatabase {

    companion object {
        private const val PREFERENCES_NAME = "weltanor_user"
        private const val USER_ID = "user_id"
        private const val USER_PROFILE_DATA = "user_profile_data"
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val EXPIRES_IN = "expires_in"
        private const val REFRESHING_TIME_IN_MILLIS = "refreshing_time_in_millis"
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun put(data: Option<UserData>): Option<UserData> {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // following get already sees them.
        preferences.edit()
                .putLong(USER_ID, data.map { it.id }.getOrElse { -1 })
                .putString(USER_PROFILE_DATA, data.map { gson.toJson(it.userProfileData) }.getOrElse { "" })
                .putString(ACCESS_TOKEN, data.map { it.accessToken }.getOrElse { "" })
                .putString(REFRESH_TOKEN, data.map { it.refreshToken }.getOrElse { "" })
                .putLong(EXPIRES_IN, data.map { it.expiresIn }.getOrElse { -1 })
                .putLong(REFRESHING_TIME_IN_MILLIS, data.map { it.refreshingLocalTimeInMillis }.getOrElse { -1 })
                .apply()
        return data
    }

    override fun get(): Option<UserData> {
        val userId = preferences.getLong(USER_ID, -1L)
        // For the empty default, Gson yields null, so the profile can be null here. The profile is
        // not part of the check below.
        val userProfileData = gson.fromJson(preferences.getString(USER_PROFILE_DATA, ""), UserProfileData::class.java)
        val accessToken = preferences.getString(ACCESS_TOKEN, "")
        val refreshToken = preferences.getString(REFRESH_TOKEN, "")
        val expiresIn = preferences.getLong(EXPIRES_IN, -1L)
        val refreshingTimeInMillis = preferences.getLong(REFRESHING_TIME_IN_MILLIS, -1L)
        // For example, after put(None) userId is -1 and the tokens are empty, so None is returned.
        // A missing profile alone never leads to None.
        if (userId == -1L || accessToken.isEmpty() || refreshToken.isEmpty() || expiresIn == -1L || refreshingTimeInMillis == -1L) {
            return Option.None
        }
        return UserData(userId, accessToken, refreshToken, expiresIn, refreshingTimeInMillis, userProfileData).toOption()
    }

}
