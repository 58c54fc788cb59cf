/*
 * Pairs an element with its millisecond timestamp and precomputes year, zero-based month and day
 * of month in the device's default zone, for grouping by day.
 */
package io.weltanor.android.internal

import java.util.Calendar

data class ElementWithDate<T>(
    val element: T,
    val timestamp: Long
) {

    val year: Int
    val month: Int
    val dayOfMonth: Int

    init {
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = timestamp

        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    }

}
