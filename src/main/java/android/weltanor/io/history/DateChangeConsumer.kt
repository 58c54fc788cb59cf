/*
 * Applies a picked date to the change being edited in a view holder, then redraws the holder's
 * edit fields with the item's ikps.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Consumer
import java.util.Calendar

class DateChangeConsumer(private val viewHolder : ChangeHistoryDataItemHolderManager.ViewHolder,
                         private val item : ChangeHistoryDataItem) : Consumer<Long> {


    // Replaces the day, month and year of the edited change, keeping its time of day
    override fun accept(newDate: Long) {
        val newDateCalendar = Calendar.getInstance()
        newDateCalendar.timeInMillis = newDate

        // Both calendars come from Calendar.getInstance() and so use the same default time zone.
        // The picked day is therefore read in the same zone as the old timestamp it replaces.
        val newDay = newDateCalendar[Calendar.DAY_OF_MONTH]
        val newMonth = newDateCalendar[Calendar.MONTH]
        val newYear = newDateCalendar[Calendar.YEAR]

        val oldDateCalendar = Calendar.getInstance()
        oldDateCalendar.timeInMillis = viewHolder.currentItemEdition.timestampInMillis()

        oldDateCalendar[Calendar.DAY_OF_MONTH] = newDay
        oldDateCalendar[Calendar.MONTH] = newMonth
        oldDateCalendar[Calendar.YEAR] = newYear

        // Dividing by 1000 truncates, for example 1700000000999 ms becomes 1700000000 s. copy
        // keeps every other field of the edited change.
        viewHolder.currentItemEdition = viewHolder.currentItemEdition.copy(timestampInSeconds = (oldDateCalendar.timeInMillis / 1000))
        viewHolder.updateEditModeData(viewHolder.currentItemEdition, item.ikps)
    }
}
