/*
 * Opens the description picker that fits the cause, anchored on the edit description view.
 */
package android.weltanor.io.history

import android.weltanor.io.R

import io.weltanor.android.patients.DiaperChangeCause
import io.reactivex.functions.Consumer

internal class ShowDescriptionPopupConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder)
    : Consumer<DiaperChangeCause> {
    override fun accept(cause: DiaperChangeCause) {
        // Only STOOL gets the stool consistencies popup; every other cause falls through to the
        // volume popup.
        if (cause == DiaperChangeCause.STOOL) {
            holder.stoolConsistenciesPopup.show(holder.itemView.findViewById(R.id.item_change_history_edit_description))
        } else {
            holder.volumePopup.show(holder.itemView.findViewById(R.id.item_change_history_edit_description))
        }
    }
}
