/*
 * Adapter row for a month heading; the month text is its id.
 */
package io.weltanor.android.history

import io.weltanor.android.internal.KotlinBaseAdapterItem

data class ChangeHistoryMonthItem(
    val month : String
) : KotlinBaseAdapterItem<String> {

    override fun itemId(): String {
        return month
    }
}
