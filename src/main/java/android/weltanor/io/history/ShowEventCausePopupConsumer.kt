/*
 * Opens the holder's event cause popup, anchored on the row's edit cause view, each time a Unit
 * event arrives.
 */
package android.weltanor.io.history

import android.weltanor.io.R

import io.reactivex.functions.Consumer

internal class ShowEventCausePopupConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder)
    : Consumer<Unit> {
    override fun accept(unit: Unit) {
        holder.eventCausePopup.show(holder.itemView.findViewById(R.id.item_change_history_edit_cause))
    }
}
