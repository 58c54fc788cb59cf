/*
 * Applies a chosen DiaperChangeCause to the row being edited. It closes the cause popup and marks
 * the choice in it. It then stores the cause's name in the holder's edition and redraws edit mode
 * with the item's ikps.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.weltanor.android.patients.DiaperChangeCause
import io.reactivex.functions.Consumer

internal class EventCauseSelectedConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder,
        private val item: ChangeHistoryDataItem
) : Consumer<DiaperChangeCause> {
    override fun accept(cause: DiaperChangeCause) {
        holder.eventCausePopup.dismiss()
        holder.eventCausePopup.setSelectedEvent(cause)
        holder.currentItemEdition = holder.currentItemEdition.copy(cause = cause.name)
        holder.updateEditModeData(holder.currentItemEdition, item.ikps)
    }
}
