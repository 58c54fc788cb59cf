/*
 * Persists one station id in a private SharedPreferences file; getStationId returns -1 until
 * putStationId stores a value, and again after clear empties the file.
 */
package android.weltanor.io.database

import android.content.Context
import io.weltanor.android.dagger.ForApplication
import io.weltanor.android.database.SettingsDatabase
import javax.inject.Inject

class SettingsDatabaseImpl @Inject constructor(@ForApplication context: Context) : SettingsDatabase {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getStationId(): Int {
        return preferences.getInt(STATION_ID, -1)
    }

    override fun putStationId(id: Int) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        preferences.edit().putInt(STATION_ID, id).apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "aid_mate"

        private const val STATION_ID = "station_id"
    }

}
