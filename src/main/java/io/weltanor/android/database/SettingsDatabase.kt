/*
 * Contract for persisting a station id setting and clearing everything stored.
 */
package io.weltanor.android.database

interface SettingsDatabase {
    fun clear()

    fun putStationId(id: Int)

    fun getStationId(): Int
}
