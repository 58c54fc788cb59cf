/*
 * Adapter row for one calendar day, carrying that day's items.
 */
package io.weltanor.android.history

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.internal.KotlinBaseAdapterItem

data class ChangeHistoryDayItem(
    val year: Int,
    val month: Int,
    val day: Int,
    val dateInMillis: Long,
    var isHighlighted: Boolean,
    val data: List<BaseAdapterItem>
) : KotlinBaseAdapterItem<String> {
    /**
     * Numbers are joined without padding, so year 7, month 3, day 5 gives "7-3-5".
     */
    override fun itemId(): String {
        return "$year-$month-$day"
    }
}
