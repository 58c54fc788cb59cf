/*
 * Models the history date filter as either no date or one chosen instant in milliseconds. A chosen
 * instant is split at construction into year, month and day in the device's default zone.
 */
package io.weltanor.android.history

import java.util.Calendar

sealed class FilterChangeDate {

    object FilterAllChangeDates : FilterChangeDate()

    data class FilterSpecificChangeDate(
        val timestamp: Long
    ) : FilterChangeDate() {

        val year: Int
        val month: Int
        val dayOfMonth: Int

        init {
            val calendar = Calendar.getInstance()

            calendar.timeInMillis = timestamp

            year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so January gives 0.
            month = calendar.get(Calendar.MONTH)
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        }

    }

    fun isDefault(): Boolean =
        this is FilterAllChangeDates

    /**
     * Throws ClassCastException on FilterAllChangeDates, so toRawValue checks isDefault first.
     */
    fun toSpecific(): FilterSpecificChangeDate =
        this as FilterSpecificChangeDate

    // Timestamp in seconds, or null when no date is selected
    fun toRawValue(): Long? =
        when {
            isDefault() -> null
            else -> toSpecific().timestamp / 1000
        }

}
