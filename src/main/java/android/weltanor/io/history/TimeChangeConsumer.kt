/*
 * Applies a picked time to the change being edited in a view holder, then redraws that holder's
 * edit fields with the item's ikps.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Consumer
import java.util.Calendar

class TimeChangeConsumer(private val viewHolder : ChangeHistoryDataItemHolderManager.ViewHolder,
                         private val item : ChangeHistoryDataItem) : Consumer<Long> {

    // Replaces the hour and minute of the edited change, keeping its date
    override fun accept(newTime: Long) {
        val newTimeCalendar = Calendar.getInstance()
        newTimeCalendar.timeInMillis = newTime
        // Only the hour (0–23) and minute are taken from the picked value, and its date part is
        // ignored.
        val newHour = newTimeCalendar[Calendar.HOUR_OF_DAY]
        val newMinutes = newTimeCalendar[Calendar.MINUTE]

        val oldDateCalendar = Calendar.getInstance()
        oldDateCalendar.timeInMillis = viewHolder.currentItemEdition.timestampInMillis()

        // Seconds and milliseconds of the old timestamp are kept, so 08:15:42 edited to 21:05
        // becomes 21:05:42.
        oldDateCalendar[Calendar.HOUR_OF_DAY] = newHour
        oldDateCalendar[Calendar.MINUTE] = newMinutes

        viewHolder.currentItemEdition = viewHolder.currentItemEdition.copy(timestampInSeconds = (oldDateCalendar.timeInMillis / 1000))
        viewHolder.updateEditModeData(viewHolder.currentItemEdition, item.ikps)
    }
}
