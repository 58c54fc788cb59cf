/*
 * Maps a Unit signal to whether the item's diaper change is pending, read again on each call.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Function

internal class IsPendingFunction(private val item: ChangeHistoryDataItem) : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        return item.diaperChange.isPending
    }
}
