/*
 * Maps each Unit trigger to the edited change's timestamp in milliseconds. It is read at event
 * time, so earlier edits are included.
 */
package android.weltanor.io.history

import io.reactivex.functions.Function

class DatePickerMillisMapper(private val viewHolder: ChangeHistoryDataItemHolderManager.ViewHolder) : Function<Unit, Long> {
    override fun apply(it: Unit): Long {
        return viewHolder.currentItemEdition.timestampInMillis()
    }
}
