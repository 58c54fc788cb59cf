/*
 * RxJava mapper from date filter to epoch milliseconds, using the current time when no date is
 * chosen.
 */
package io.weltanor.android.history

import io.reactivex.functions.Function

object FilterDateToMillis : Function<FilterChangeDate, Long> {

    override fun apply(it: FilterChangeDate): Long =
        when {
            it.isDefault() -> System.currentTimeMillis()
            else -> it.toSpecific().timestamp
        }

}
